/*
 * Read-only detail screen for one honour. It takes the integer id from its launch extras, asks the
 * presenter to load the honour, and embeds the data fragment with all three flags false once the
 * data arrives. The presenter reads the id back as a string through getHonourId. Launch it through
 * startAty so that the extra is present.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.presenter.OverviewHonourDetailPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IOverviewHonourDetail;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class OverviewHonourDetailActivity extends
        BaseMvpActivity<OverviewHonourDetailPresenter> implements IOverviewHonourDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_honout_create)
    TextView tvHonoutCreate;

    private int honourId;

    private HonourDataFragment mHonourDataFragment;//荣誉数据展示Fragment

    @Override
    public OverviewHonourDetailPresenter getPresenter() {
        return new OverviewHonourDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            finish();
        });

        Bundle bundle = getIntent().getExtras();
        // Expects the extras put by startAty; getInt gives 0 if the key is absent.
        honourId = bundle.getInt("key_honour_id");
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.overviewHonourDateil();
    }

    @Override
    public String getHonourId() {
        // The view contract exposes the id as text, so 42 is returned as "42".
        return String.valueOf(honourId);
    }

    @Override
    public void showHonourData(HonourBean bean) {
        tvHonoutCreate.setText(bean.getImportUserName());

        // Each call adds another fragment instance to fl_comment rather than replacing the one
        // already there.
        mHonourDataFragment = HonourDataFragment.newInstance(bean,false,false,false);
        FragmentUtils.add(getSupportFragmentManager(),
                mHonourDataFragment,
                R.id.fl_comment);
    }

    public static void startAty(int honourId){
        Bundle bundle = new Bundle();
        bundle.putInt("key_honour_id",honourId);
        ActivityUtils.startActivity(bundle,
                OverviewHonourDetailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_overview_detail;
    }
}
