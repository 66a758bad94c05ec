/*
 * Lists the push models from the presenter for a school whose id arrives in the launch Bundle.
 * When the complete menu item is tapped, it sends the model chosen in the adapter to the
 * presenter. initData stores the id in a field until that tap. If no model is chosen, the tap does
 * nothing; the presenter closes the screen through finishAty.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.cmcc.amazingclass.school.presenter.ScorePushedSettingPresenter;
import com.cmcc.amazingclass.school.presenter.view.IScorePushedSetting;
import com.cmcc.amazingclass.school.ui.adapter.PushedModelAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class ScorePushedSettingActivity extends BaseMvpActivity<ScorePushedSettingPresenter>
        implements IScorePushedSetting {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_pushed_models)
    RecyclerView rvPushedModels;

    private PushedModelAdapter modelAdapter;

    /**
     * Read in initData and used only when the complete item is tapped.
     */
    private int schoolId;

    @Override
    public ScorePushedSettingPresenter getPresenter() {
        return new ScorePushedSettingPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        modelAdapter = new PushedModelAdapter();
        rvPushedModels.setAdapter(modelAdapter);
        rvPushedModels.setLayoutManager(new LinearLayoutManager(this));
        rvPushedModels.addItemDecoration(new LineDividerDecoration(this));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            PushedModelBean pushedModelBean = modelAdapter.getChooseModel();
            // With nothing chosen, the tap is consumed and ignored. Only the chosen model's
            // content string goes to the presenter, not the whole bean.
            if(pushedModelBean != null){
                mPresenter.setPushModel(schoolId,pushedModelBean.getContent());
            }
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt returns 0 if the key is absent, so a launch without startAty sends school
        // id 0.
        schoolId = getIntent().getExtras().getInt("key_school_id");

        mPresenter.getPushedTypeList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_score_pushed;
    }

    @Override
    public void showPushedModelList(List<PushedModelBean> pushedModelBeans) {
        // Replaces the adapter's data with the fetched list.
        modelAdapter.setNewData(pushedModelBeans);
    }

    @Override
    public void finishAty() {
        finish();
    }

    /**
     * Stores the id under "key_school_id", the key initData reads.
     */
    public static void startAty(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_school_id", id);
        ActivityUtils.startActivity(bundle,ScorePushedSettingActivity.class);
    }
}
