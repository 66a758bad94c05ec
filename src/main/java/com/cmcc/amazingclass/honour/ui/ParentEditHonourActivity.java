/*
 * Lets a parent edit an existing honour record. The record arrives as a serializable extra and is
 * shown in an editable HonourDataFragment. The submit button hands the fragment's edited copy to
 * the presenter. The fragment reports whether the data can be submitted through
 * onHonourDataChange, which toggles the submit button. When the presenter calls editHonourFinsh,
 * the screen opens the honour list if one is already in the back stack, and otherwise opens the
 * parent root screen.
 */
package com.cmcc.amazingclass.honour.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.listener.IHonourDataChangeListener;
import com.cmcc.amazingclass.honour.presenter.ParentEditHonourPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IParentEditHonour;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class ParentEditHonourActivity extends BaseMvpActivity<ParentEditHonourPresenter> implements IParentEditHonour, IHonourDataChangeListener {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private HonourBean mHonourBean;

    private HonourDataFragment mHonourDataFragment;


    @Override
    public ParentEditHonourPresenter getPresenter() {
        return new ParentEditHonourPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Starts enabled because the record being edited is already filled in; the fragment can
        // disable it later through onHonourDataChange.
        btnSubmit.setEnabled(true);

        Bundle extras = getIntent().getExtras();
        // The activity must be opened through startAty, which stores the record under this same
        // key.
        mHonourBean = (HonourBean) extras.getSerializable("key_honour_date");

        // The flag values here configure the fragment for this edit screen; the record passed in
        // is the data the fragment starts from.
        mHonourDataFragment = HonourDataFragment.newInstance(mHonourBean, true, false, true);
        FragmentUtils.add(getSupportFragmentManager(), mHonourDataFragment, R.id.fl_comment);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnSubmit.setOnClickListener(v -> {
            // Reads the edited data from the fragment at click time, so the fragment added in
            // initViews must already exist.
            HonourBean newHonourDate = mHonourDataFragment.getNewHonourDate();
            mPresenter.editHonourFromParent(newHonourDate);
        });
    }

    @Override
    public void onHonourDataChange(boolean isSubmitEnable) {
        btnSubmit.setEnabled(isSubmitEnable);
    }

    @Override
    public void editHonourFinsh() {
        if (ActivityUtils.isActivityExistsInStack(ParentHonourListActivity.class)) {
            //如果在返回栈中已经有 家长端荣誉列表界面，就直接回到那个界面
            ActivityUtils.startActivity(ParentHonourListActivity.class);
        } else {
            ActivityUtils.startActivity(ParentRootActivity.class);
        }
    }

    /**
     * The only launcher for this screen, used by both the edit and the resubmit actions of the
     * detail screen.
     */
    public static void startAty(HonourBean honourBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_honour_date", honourBean);
        ActivityUtils.startActivity(bundle, ParentEditHonourActivity.class);
    }

    /**
     * Gives the presenter the photos the fragment currently holds, so they can be sent along with
     * the edit.
     */
    @Override
    public List<String> getPhotoList() {
        return mHonourDataFragment.getPhotoList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_parent_edit;
    }
}
