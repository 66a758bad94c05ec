/*
 * Shows one honour to a teacher and offers actions that depend on its state and on the list type
 * it was opened from. initViews reads the id and type from the intent, and initData asks the
 * presenter for the record, which calls back showHonourData. That method adds a read-only
 * HonourDataFragment and picks one of four action panels. Approving leads on to the medal lookup
 * and, if there are medals, MedalDialog. Deleting asks for confirmation first and closes the
 * screen when the presenter calls deleteFinish.
 */
package com.cmcc.amazingclass.honour.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.event.SendHonourMedalEvent;
import com.cmcc.amazingclass.honour.presenter.TeacherHonourDetailPresenter;
import com.cmcc.amazingclass.honour.presenter.view.ITeacherHonourDetail;
import com.cmcc.amazingclass.honour.ui.dialog.HonourRefuseVerifyDialog;
import com.cmcc.amazingclass.honour.ui.fragment.HonourDataFragment;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老师端荣誉榜详情页
 */
public class TeacherHonourDetailActivity extends BaseMvpActivity<TeacherHonourDetailPresenter> implements ITeacherHonourDetail{

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_agree_verify)
    TextView btnAgreeVerify;
    @BindView(R.id.btn_refuse_verify)
    TextView btnRefuseVerify;
    @BindView(R.id.ll_unverify)
    LinearLayout llUnverify;
    @BindView(R.id.ll_verify_success)
    LinearLayout llVerifySuccess;
    @BindView(R.id.ll_verify_fail)
    LinearLayout llVerifyFail;
    @BindView(R.id.btn_honour_delete)
    TextView btnHonourDelete;
    @BindView(R.id.btn_honour_edit)
    TextView btnHonourEdit;
    @BindView(R.id.ll_my_honour)
    LinearLayout llMyHonour;

    /**
     * Set from the intent; the presenter reads it back through getHonourId.
     */
    private int honourId;

    private HonourDataFragment mHonourDataFragment;

    /**
     * Type string from the caller: "0", "1" or "2" choose the panel for approved records.
     */
    private String honourTyep;

    /**
     * Kept from showHonourData so the approval and medal callbacks can use the loaded record.
     */
    private HonourBean honourB;

    @Override
    public TeacherHonourDetailPresenter getPresenter() {
        return new TeacherHonourDetailPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_honour_teacher_detail;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        Intent intent = getIntent();
        // Both keys come from startAty; getExtras() is null if the activity starts any other way.
        honourId = intent.getExtras().getInt("key_honour_id");
        honourTyep = intent.getExtras().getString("key_honour_type");
    }

    @Override
    protected void initData() {
        super.initData();
        // Shows a loading state before the request; the presenter answers through showHonourData.
        showLoading();
        mPresenter.teacherHonourDateil();
    }

    @Override
    public int getHonourId() {
        return honourId;
    }

    @Override
    public void showHonourData(HonourBean honourBean) {
        this.honourB = honourBean;
        // All three flags are false here, compared with true flags on the create and edit screens.
        mHonourDataFragment = HonourDataFragment.newInstance(honourBean, false, false,false);
        FragmentUtils.add(getSupportFragmentManager(), mHonourDataFragment, R.id.fl_comment);
        // State 1 shows approve/refuse, 2 the failed panel, and 3 a panel chosen by honourTyep;
        // any other value leaves visibility as set in the layout.
        switch (honourBean.getState()) {
            case 1:
                //未认证
                llUnverify.setVisibility(View.VISIBLE);
                llVerifySuccess.setVisibility(View.GONE);
                llVerifyFail.setVisibility(View.GONE);
                llMyHonour.setVisibility(View.GONE);
                // Sends the loaded bean for approval; on success the presenter calls
                // agreeVerifyHonourSuccess.
                btnAgreeVerify.setOnClickListener(v -> mPresenter.teacherAgreeVerifyHonour(honourBean));
                btnRefuseVerify.setOnClickListener(v -> {
                    HonourRefuseVerifyDialog honourRefuseVerifyDialog = new HonourRefuseVerifyDialog();
                    honourRefuseVerifyDialog.show(getSupportFragmentManager(),HonourRefuseVerifyDialog.class.getName());
                    // The reason is written into the same bean before the refusal is sent, so the
                    // request carries it.
                    honourRefuseVerifyDialog.setOnSelectHonourRefuseListener(refuseReason -> {
                        honourBean.setRefuseReason(refuseReason);
                        mPresenter.teacherRefuseVerifyHonour(honourBean);
                    });
                });
                break;
            case 2:
                //认证失败
                llUnverify.setVisibility(View.GONE);
                llVerifySuccess.setVisibility(View.GONE);
                llVerifyFail.setVisibility(View.VISIBLE);
                llMyHonour.setVisibility(View.GONE);
                break;
            case 3:
                //认证通过
                switch (honourTyep) {
                    case "1":
                        llUnverify.setVisibility(View.GONE);
                        llVerifySuccess.setVisibility(View.VISIBLE);
                        llVerifyFail.setVisibility(View.GONE);
                        llMyHonour.setVisibility(View.GONE);
                        break;
                    case "2":
                        llUnverify.setVisibility(View.GONE);
                        llVerifySuccess.setVisibility(View.VISIBLE);
                        llVerifyFail.setVisibility(View.GONE);
                        llMyHonour.setVisibility(View.GONE);
                        break;
                    //我的荣誉
                    case "0":
                        llUnverify.setVisibility(View.GONE);
                        llVerifySuccess.setVisibility(View.GONE);
                        llVerifyFail.setVisibility(View.GONE);
                        llMyHonour.setVisibility(View.VISIBLE);
                        btnHonourDelete.setOnClickListener(v->showDeleteDialog());
                        btnHonourEdit.setOnClickListener(v->{
                            // Closes the detail first, so going back from the editor skips this
                            // stale copy of the record.
                            finish();
                            TeacherEditHonourActivity.startAty(honourBean);
                        });
                        break;
                }

                break;
        }
    }

    @Override
    public void agreeVerifyHonourSuccess() {
        // Looks up medals for the level of the record just approved.
        mPresenter.getDialogMedalList(honourB.getHonorLevelName());
    }

    @Override
    public void getMedalList(List<MedalDialogItemBean> list) {
        // With no medals nothing happens and the screen stays open, unlike on the create and edit
        // screens.
        if(list == null || list.size() <= 0){
            //do nothing
        }else {
            MedalDialog medalDialog = MedalDialog.newHonourInstance(honourB.getHonorLevelName(),honourB.getId());
            medalDialog.show(getSupportFragmentManager(),TeacherAddHonourActivity.class.getName());
        }
    }

    @Override
    public void deleteFinish() {
        finish();
    }

    /**
     * Deletion happens only through the confirm button; the presenter then calls deleteFinish.
     */
    private void showDeleteDialog() {
        new AgilityDialog.Buidler()
                .setTitle("提示")
                .setContent("点击确定将删除此条记录，\n是否继续？")
                .setConfirmListener(v -> mPresenter.deleteHonourFromTeacher())
                .build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendHonourMedalEvent(SendHonourMedalEvent event){
    }

    /**
     * The id and type are read back in initViews under the same keys.
     */
    public static void startAty(int honourId, String honourType){
        Bundle bundle = new Bundle();
        bundle.putInt("key_honour_id",honourId);
        bundle.putString("key_honour_type",honourType);
        ActivityUtils.startActivity(bundle,TeacherHonourDetailActivity.class);
    }
}
