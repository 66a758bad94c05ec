/*
 * Shows two pages of mail in a ViewPager under a tab indicator for the school passed in at launch,
 * and lets the user start a new mail. initViews builds the indicator, and initData reads the
 * SchoolDataBean, creates the teacher and student fragments, shows or hides the send button by
 * role, and jumps to the requested start page. The indicator and pager stay in step in both
 * directions: a tab tap sets the pager item, and ViewPagerHelper.bind pushes pager scrolling back
 * to the indicator. Because isRegisterEvent returns true, the two @Subscribe methods receive
 * MailListEvent and StudentMailListEvent on the main thread and switch to page 0 and page 1
 * respectively.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.event.MailListEvent;
import com.cmcc.amazingclass.school.event.StudentMailListEvent;
import com.cmcc.amazingclass.school.presenter.SendMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISendMail;
import com.cmcc.amazingclass.school.ui.adapter.SendMailNavigatorAdapter;
import com.cmcc.amazingclass.school.ui.adapter.SendMailPagerAdapter;
import com.cmcc.amazingclass.school.ui.dialog.SelectMailSendeeDialog;
import com.cmcc.amazingclass.school.ui.fragment.SendStudentMailFragment;
import com.cmcc.amazingclass.school.ui.fragment.SendTeacherMailFragment;
import com.velradex.core.ui.activity.BaseMvpActivity;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发送邮件
 */
public class SendMailActivity extends BaseMvpActivity<SendMailPresenter> implements ISendMail{


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_send_mail)
    ImageView btnSendMail;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.cp_content)
    ViewPager viewPager;
    /**
     * Both fragments are built from mSchoolDataBean, so they can only be created after the launch
     * extras have been read.
     */
    private SendTeacherMailFragment mSendTeacherMailFragment;
    private SendStudentMailFragment mSendStudentMailFragment;
    private SchoolDataBean mSchoolDataBean;
    /**
     * Extra key for the starting page; startAty writes it and initData reads it back.
     */
    private static final String PAGE_DEF_INDEX = "page_def_index";

    @Override
    public SendMailPresenter getPresenter() {
        return new SendMailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener((View v) -> finish());
        initNavigatorBar();
    }

    /**
     * 初始化导航栏
     */
    private void initNavigatorBar() {
        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        SendMailNavigatorAdapter commonNavigatorAdapter = new SendMailNavigatorAdapter();
        commonNavigatorAdapter.setOnChangeNavigatorIndexListener(index ->
                viewPager.setCurrentItem(index, false));
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Without this, swiping the pager would not move the indicator's selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * 初始化fragment
     */
    private void initFragments() {
        mSendTeacherMailFragment = SendTeacherMailFragment.newInstance(mSchoolDataBean);
        mSendStudentMailFragment = SendStudentMailFragment.newInstance(mSchoolDataBean);
        // Fragments are passed teacher first and student second; the event handlers select 0 and
        // 1, so those indices rely on the adapter keeping this order.
        SendMailPagerAdapter sendMailPagerAdapter = new SendMailPagerAdapter(getSupportFragmentManager(), mSendTeacherMailFragment, mSendStudentMailFragment);
        viewPager.setAdapter(sendMailPagerAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Must come before initFragments, because both fragments are given this bean.
        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");
        initFragments();
        // A role value of 2 hides the send button, so the sendee dialog cannot be opened; any
        // other value shows it.
        if (mSchoolDataBean.getRole() == 2) {
            btnSendMail.setVisibility(View.GONE);
        }else{
            btnSendMail.setVisibility(View.VISIBLE);
        }
        // A missing key reads as 0, which is the first page; the one-argument startAty passes 0
        // explicitly.
        int index = getIntent().getExtras().getInt(PAGE_DEF_INDEX);
        viewPager.setCurrentItem(index, false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnSendMail.setOnClickListener(v -> {
            SelectMailSendeeDialog selectMailSendeeDialog = new SelectMailSendeeDialog();
            selectMailSendeeDialog.show(getSupportFragmentManager(), SelectMailSendeeDialog.class.getName());
            // Choice 1 opens the editor for a teacher mail and choice 2 opens the editor for a
            // student mail; any other value does nothing.
            selectMailSendeeDialog.setOnSelectMailSendeeListener(type -> {
                switch (type) {
                    case 1:
                        EditMailActivity.startAty(mSchoolDataBean);
                        break;
                    case 2:
                        EditStudentMailActivity.startAty(mSchoolDataBean);
                        break;
                }
            });
        });
    }

    /**
     * Unlike a tab tap, the one-argument setCurrentItem used in both handlers scrolls to the page
     * with animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentMailListEvent(StudentMailListEvent event) {
        viewPager.setCurrentItem(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailListEvent(MailListEvent event) {
        viewPager.setCurrentItem(0);
    }

    public static void startAty(SchoolDataBean schoolDataBean,  int pageIndex){
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolDataBean);
        bundle.putInt(PAGE_DEF_INDEX, pageIndex);
        ActivityUtils.startActivity(bundle, SendMailActivity.class);
    }

    /**
     * Opens on page 0, the teacher page.
     */
    public static void startAty(SchoolDataBean schoolDataBean){
        startAty(schoolDataBean, 0);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_send_mail;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
