/*
 * Lets a teacher edit an existing honour in an embedded HonourDataFragment filled from the bean
 * passed by startAty. Submitting sends the fragment's edited copy to the presenter, which calls
 * editHonourFinsh. If the original bean's medal status is 1, the screen just closes. Otherwise it
 * asks for medals for the level and either closes or shows MedalDialog. A SendHonourMedalEvent
 * then closes the screen. Unlike the create screen, it opens no success screen.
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
import com.cmcc.amazingclass.honour.presenter.TeacherEditHonourPresenter;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherEditHonour;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师编辑荣誉
 */
public class TeacherEditHonourActivity extends BaseMvpActivity<TeacherEditHonourPresenter> implements ITeacherEditHonour,IHonourDataChangeListener{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private HonourDataFragment mHonourDataFragment;

    private HonourBean honourBean;

    @Override
    public TeacherEditHonourPresenter getPresenter() {
        return new TeacherEditHonourPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_teacher_edit;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Needs the extra that startAty puts under "key_honour_date"; if the activity starts
        // without extras, getExtras() returns null and this line throws.
        honourBean = (HonourBean) getIntent().getExtras().getSerializable("key_honour_date");
        // Passes the existing record so the form opens with its values. The flags differ from the
        // create screen only in the third argument.
        mHonourDataFragment = HonourDataFragment.newInstance(honourBean, true, false, false);
        FragmentUtils.add(getSupportFragmentManager(), mHonourDataFragment, R.id.fl_comment);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The edited bean is built fresh on each click; the honourBean field keeps the values the
        // screen opened with.
        btnSubmit.setOnClickListener(v->{
            HonourBean newHonourBean = mHonourDataFragment.getNewHonourDate();
            mPresenter.editHonourFromTeacher(newHonourBean);
        });
    }

    @Override
    public void onHonourDataChange(boolean changeOk) {
        btnSubmit.setEnabled(changeOk);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mHonourDataFragment.onActivityResult(requestCode, resultCode, data);
    }

    public static void startAty(HonourBean honourBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_honour_date",honourBean);
        ActivityUtils.startActivity(bundle, TeacherEditHonourActivity.class);
    }

    @Override
    public void editHonourFinsh() {
        // The check reads the bean as it was before editing, not the submitted copy. Status 1
        // skips the medal lookup entirely.
        if(honourBean.getMedalStatus() != 1){
            mPresenter.getDialogMedalList(honourBean.getHonorLevelName());
        }else {
            finish();
        }
    }

    @Override
    public List<String> getPhotoList() {
        return mHonourDataFragment.getPhotoList();
    }

    @Override
    public void getMedalList(List<MedalDialogItemBean> list) {
        // With no medals the screen simply closes, with no success screen as on create.
        if(list == null||list.size() == 0){
            finish();
        }else {
            // The dialog gets the id of the record being edited, taken from the bean passed in.
            MedalDialog medalDialog = MedalDialog.newHonourInstance(honourBean.getHonorLevelName(),honourBean.getId());
            medalDialog.show(getSupportFragmentManager(),TeacherAddHonourActivity.class.getName());
        }
    }

    /**
     * Closes after medals are sent from MedalDialog; the event comes on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendHonourMedalEvent(SendHonourMedalEvent event){
        finish();
    }

}
