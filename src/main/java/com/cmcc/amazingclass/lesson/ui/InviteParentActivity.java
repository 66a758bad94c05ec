/*
 * Shows a class's parent-invitation screen: the class code, a progress bar of how many students
 * fall in the adapter's connList, a student list, and an invite button that opens a sharing
 * dialog. startAty packs the class id into the launch bundle. initData reads it back and asks the
 * presenter for the invitation list, and getClassId exposes the id to the presenter. showData then
 * fills the views from the returned InviteParentDto and wires the invite button, so the button
 * does nothing until data has arrived.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareParentDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.presenter.InviteParentPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.IInviteParent;
import com.cmcc.amazingclass.lesson.ui.adapter.InviteParentAdapter;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class InviteParentActivity extends BaseMvpActivity<InviteParentPresenter> implements IInviteParent{


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_calss_code)
    TextView tvCalssCode;
    @BindView(R.id.btn_invite)
    TextView btnInvite;
    @BindView(R.id.pb_invite_pro)
    ProgressBar pbInvitePro;
    @BindView(R.id.tv_invite_pro)
    TextView tvInvitePro;
    @BindView(R.id.rv_student_lists)
    RecyclerView rvStudentLists;
    /**
     * Class id from the launch extras, or an empty string when the extra is absent; getClassId
     * returns it through IInviteParent.
     */
    private String mClassId;
    /**
     * Created in initViews, so showData relies on it already existing when it reads connList and
     * unConnList.
     */
    private InviteParentAdapter mInviteParentAdapter;
    @Override
    public InviteParentPresenter getPresenter() {
        return new InviteParentPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_invite_parent;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        mInviteParentAdapter = new InviteParentAdapter();

        rvStudentLists.setAdapter(mInviteParentAdapter);
        rvStudentLists.setLayoutManager(new LinearLayoutManager(this));

    }



    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Without a launch intent there is no class id to load, so the screen closes before the
        // presenter is called.
        if(Helper.isEmpty(intent))
        {
            finish();
            return;
        }

        mClassId = intent.getExtras().getString("key_class_id","");

        // Called after mClassId is assigned, so getClassId already returns the launched id when
        // the request starts.
        mPresenter.inviteParentList();
    }




    @Override
    public String getClassId() {
        return mClassId;
    }

    @Override
    public void showData(InviteParentDto invitePublicDto) {
        mInviteParentAdapter.setNewData(invitePublicDto.getStudentList());
        tvCalssCode.setText(String.valueOf(invitePublicDto.getClassCode()));
        // The counts are read from the adapter right after setNewData: unpleaseNum is the size of
        // connList and pleaseNum the size of unConnList.
        int unpleaseNum= mInviteParentAdapter.connList.size();
        int pleaseNum = mInviteParentAdapter.unConnList.size();
        // Example: 3 in connList and 7 in unConnList give a max of 10, progress 3, and text
        // starting "3/10". With no students, max and progress are both 0.
        pbInvitePro.setMax(unpleaseNum+pleaseNum);
        pbInvitePro.setProgress(unpleaseNum);
        tvInvitePro.setText(""+unpleaseNum+"/"+(unpleaseNum+pleaseNum)+"已经关注");
        //邀请
        btnInvite.setOnClickListener(v ->
                showSahreDiaolg(invitePublicDto.getClassName(),invitePublicDto.getClassIcon(),String.valueOf(invitePublicDto.getClassCode())));
    }





    /**
     * Shows the share dialog and handles each of its six invite choices. Every choice carries the
     * class code, and only onInviteEWM also uses the class name and icon.
     */
    private void showSahreDiaolg(String className,String classIcon,final String classCode) {
        ShareParentDialog dialog = new ShareParentDialog();
        dialog.show(getSupportFragmentManager(), ShareParentDialog.class.getName());
        dialog.setOnInviteListener(new ShareParentDialog.OnInviteListener() {
            @Override
            public void onInviteWX() {
                        // onInviteWX uses the builder from share, whose link comes from
                        // formatUrlShareParent; the QQ and QZone choices use shareQQ instead.
                        share(classCode).shareWatch(InviteParentActivity.this);
            }

            @Override
            public void onInviteQQ() {
                        shareQQ(classCode).shareQQ(InviteParentActivity.this);
            }

            @Override
            public void onInviteTZD() {
                // Hands the class code to SchoolRequisitionActivity, which renders it as a QR
                // image that can be saved or shared.
                SchoolRequisitionActivity.startAty(classCode);
            }

            @Override
            public void onInviteEWM() {
                ClassCodeActivity.startAty(classCode,className,classIcon);
            }

            @Override
            public void onInviteTXL() {
                // smsto: with no number opens a message composer without a recipient, and the
                // sms_body extra prefills it with the share text for this class code.
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", ShareUtils.getShareText(classCode));
                startActivity(intent);
            }

            @Override
            public void onInviteQZone() {
                shareQQ(classCode).shareQZone(InviteParentActivity.this);
            }
        });
    }



    /**
     * share and shareQQ build the same title and content text and differ only in which ShareUtils
     * formatter makes the link URL. The content starts with the cached user name.
     */
    private ShareBuilder share(String classCode) {
        ShareBuilder builder = new ShareBuilder();
        builder.setUrl(ShareUtils.formatUrlShareParent(classCode))
                .setTitle("班级代码"+classCode).setContentText(UserCacheUtils.getUserName()+"老师邀请您加入班级共同进行孩子的管理");
        return builder;
    }

    private ShareBuilder shareQQ(String classCode) {
        ShareBuilder builder = new ShareBuilder();
        builder.setUrl(ShareUtils.formatUrlShareParentQQ(classCode))
                .setTitle("班级代码"+classCode).setContentText(UserCacheUtils.getUserName()+"老师邀请您加入班级共同进行孩子的管理");
        return builder;
    }

    /**
     * 启动当前Activity
     */
    public static void startAty(String classId)
    {
        // Stores the id under key_class_id, the key initData reads back.
        Bundle bundle =new Bundle();
        bundle.putString("key_class_id",classId);
        ActivityUtils.startActivity(bundle,InviteParentActivity.class);
    }
}
