/*
 * Lets a teacher create an honour record, with the form held in an embedded HonourDataFragment.
 * The submit button stays disabled until the fragment reports valid data through
 * onHonourDataChange. Submitting sends the form to the presenter, which calls addFinish with the
 * new id. The activity then asks for medals that match the honour level. With no medals it closes
 * and opens the success screen. Otherwise it shows MedalDialog, and a later SendHonourMedalEvent
 * does the close and redirect.
 */
package com.cmcc.amazingclass.honour.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.SendHonourMedalEvent;
import com.cmcc.amazingclass.honour.listener.IHonourDataChangeListener;
import com.cmcc.amazingclass.honour.presenter.TeacherAddHonourPresenter;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherAddHonour;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师端荣誉榜创建页面
 */
public class TeacherAddHonourActivity extends BaseMvpActivity<TeacherAddHonourPresenter> implements ITeacherAddHonour,IHonourDataChangeListener {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private HonourDataFragment mHonourDataFragment;

    private HonourBean honourBean;

    private int honourId;

    @Override
    public TeacherAddHonourPresenter getPresenter() {
        return new TeacherAddHonourPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_teacher_add;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Disabled at start, so an empty form cannot be sent before the fragment's first change
        // callback enables it.
        btnSubmit.setEnabled(false);
        // Starts from a blank HonourBean, so the form opens empty.
        mHonourDataFragment = HonourDataFragment.newInstance(new HonourBean(), true, true, false);
        FragmentUtils.add(getSupportFragmentManager(), mHonourDataFragment, R.id.fl_comment);
    }

    @Override
    public void onHonourDataChange(boolean changeOk) {
        btnSubmit.setEnabled(changeOk);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnSubmit.setOnClickListener(v -> addHonourFromParent());
    }

    /**
     * Keeps the submitted bean in a field because addFinish and getMedalList later read its level
     * name.
     */
    private void addHonourFromParent() {
        honourBean = mHonourDataFragment.getNewHonourDate();
        mPresenter.addHonourFromTeacher(honourBean);
    }

    /**
     * The presenter pulls the form's photos through this view method rather than from the bean.
     */
    @Override
    public List<String> getPhotoList() {
        return mHonourDataFragment.getPhotoList();
    }

    /**
     * The id is kept so getMedalList can pass it to MedalDialog; the medal lookup needs
     * honourBean, which was set on submit.
     */
    @Override
    public void addFinish(int honourId) {
        this.honourId = honourId;
        mPresenter.getDialogMedalList(honourBean.getHonorLevelName());
    }

    @Override
    public void getMedalList(List<MedalDialogItemBean> list) {
        // A null or empty list means there is no medal to award, so the flow ends at once. The
        // finish and success screen run here instead of in the event handler.
        if(list == null||list.size() == 0){
            finish();
            ActivityUtils.startActivity(TeacherSubmitSuccessActivity.class);
        }else {
            MedalDialog medalDialog = MedalDialog.newHonourInstance(honourBean.getHonorLevelName(),honourId);
            medalDialog.show(getSupportFragmentManager(),TeacherAddHonourActivity.class.getName());
        }
    }

    /**
     * Runs on the main thread because it closes the activity and starts another one; it ends the
     * flow that MedalDialog began.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendHonourMedalEvent(SendHonourMedalEvent event){
        finish();
        ActivityUtils.startActivity(TeacherSubmitSuccessActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result on to the fragment, since the form it hosts handles the results.
        mHonourDataFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes no arguments; the empty bundle is there only because the ActivityUtils overload takes
     * one.
     */
    public static void startAty(){
        Bundle bundle = new Bundle();
        ActivityUtils.startActivity(bundle, TeacherAddHonourActivity.class);
    }

}
