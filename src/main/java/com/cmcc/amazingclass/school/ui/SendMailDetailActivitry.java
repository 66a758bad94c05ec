/*
 * Shows one sent mail: its date, the time elapsed since it was sent, its content with a fold
 * toggle, and two tabs of recipient lists loaded by the presenter. initData reads the SendMailBean
 * from the extras, fills in the dates and content, and asks the presenter for the verify data. The
 * presenter reads the id through getMailId and answers with showListData. Tab 0 shows checkList
 * with the notify button hidden, and tab 1 shows verifyList with the button visible; the button
 * asks the presenter to send a notice, and sendMailNotifyFinish then disables it. The menu opens a
 * delete dialog whose confirmation calls deleteSendMail, and finishAty closes the screen.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.OnTabSelectedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.presenter.SendMailDetailPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISendMailDetail;
import com.cmcc.amazingclass.school.ui.adapter.MailVerifyAdapter;
import com.cmcc.amazingclass.school.ui.dialog.DeteleSendMailDialog;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.Date;
import java.util.List;

/**
 * 邮件详情
 */
public class SendMailDetailActivitry extends BaseMvpActivity<SendMailDetailPresenter> implements ISendMailDetail {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_date_1)
    TextView tvDate1;
    @BindView(R.id.tv_date_2)
    TextView tvDate2;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_fold)
    ImageView btnFold;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    @BindView(R.id.btn_send_notify)
    Button btnSendNotify;
    private SendMailBean mSendMailBean;
    private MailVerifyAdapter mMailVerifyAdapter;
    /**
     * Both lists are kept so that switching tabs can re-show them without a new request; they are
     * null until showListData runs.
     */
    private List<ReceiveTeacherBean> checkList;
    private List<ReceiveTeacherBean> verifyList;

    @Override
    public SendMailDetailPresenter getPresenter() {
        return new SendMailDetailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener((View v) -> {
            finish();
        });
        statusBarShadow.titleToolBar.inflateMenu(R.menu.dot);
        mMailVerifyAdapter = new MailVerifyAdapter();
        rvDataList.setLayoutManager(new LinearLayoutManager(this));
        rvDataList.setAdapter(mMailVerifyAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        mSendMailBean = (SendMailBean) getIntent().getExtras().getSerializable("key_mail_bean");
        // createTime is in epoch milliseconds and is shown as month and day only.
        tvDate1.setText(TimeUtils.millis2String(mSendMailBean.getCreateTime(), DateUtils.getSimpleDateFormat("MM月dd日")));
        // The elapsed-time text spans from createTime to the current moment, and DateUtils decides
        // its wording.
        String timeDiffText = DateUtils.timeDiffText(new Date(mSendMailBean.getCreateTime()), new Date(System.currentTimeMillis()));
        tvDate2.setText(timeDiffText);
        initContentView();
        mPresenter.getMailVerify();
    }

    /**
     * 初始化邮件内容
     */
    private void initContentView() {
        tvContent.setText(mSendMailBean.getContent());
        // Posted so that it runs after layout, because getLayout() returns null before the
        // TextView has been laid out; an ellipsis count above 0 on the last line means the content
        // was cut short.
        tvContent.post(() -> {
            int ellipsisCount = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
            if (ellipsisCount > 0) {
                btnFold.setVisibility(View.VISIBLE);
            }else{//没有折叠
                btnFold.setVisibility(View.GONE);
            }
        });
        btnFold.setOnClickListener(v -> {
            // The cut state is checked again at click time: if the text is still cut, it is
            // expanded, and otherwise it is collapsed back to 3 lines. The arrow icon is swapped
            // to match.
            int ellipsisCount = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
            if (ellipsisCount > 0) {
                // In TextView, max height and max lines share one limit, so setting a screen-high
                // pixel limit replaces the 3-line limit and shows the full text.
                tvContent.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                btnFold.setImageResource(R.mipmap.ic_down_arrw_2);
            }else{
                tvContent.setMaxLines(3);
                btnFold.setImageResource(R.mipmap.ic_up_arrw_2);
            }
        });
        btnSendNotify.setOnClickListener(v -> mPresenter.sendMailNotify());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The first tab is selected as it is added, before the listener below exists, so no
        // callback fires here; the initial rows come from showListData.
        tabLayout.addTab(tabLayout.newTab().setText("查看情况"), true);
        tabLayout.addTab(tabLayout.newTab().setText("确认情况"));

        tabLayout.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order in which the tabs were added: 0 is the first tab and
                // 1 the second.
                switch (tab.getPosition()) {
                    case 0:
                        mMailVerifyAdapter.setNewData(checkList);
                        btnSendNotify.setVisibility(View.GONE);
                        break;
                    case 1:
                        mMailVerifyAdapter.setNewData(verifyList);
                        btnSendNotify.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
           //显示对话框
           DeteleSendMailDialog dialog = new DeteleSendMailDialog();
           dialog.show(getSupportFragmentManager(), DeteleSendMailDialog.class.getName());
           // Deletion only starts when the dialog confirms; closing the screen afterwards happens
           // through finishAty.
           dialog.setOnDeleteMailListener(v -> mPresenter.deleteSendMail());
            // Returning true marks the click as handled; any item from the inflated menu opens the
            // dialog.
            return true;
        });
    }

    @Override
    public String getMailId() {
        // The numeric id is passed as text for the presenter's requests about this mail.
        return String.valueOf(mSendMailBean.getId());
    }

    @Override
    public void showListData(List<ReceiveTeacherBean> checkList, List<ReceiveTeacherBean> verifyList) {
        this.checkList = checkList;
        this.verifyList = verifyList;
        // Whatever tab is selected, the adapter is reset to the first tab's list.
        mMailVerifyAdapter.setNewData(this.checkList);
    }

    @Override
    public void finishAty() {
        finish();
    }

    @Override
    public void sendMailNotifyFinish() {
        // Disabling the button after a notice stops it from being sent again while this screen is
        // open.
        btnSendNotify.setEnabled(false);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_send_mail_detail;
    }

    public static void startAty(SendMailBean mailBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_mail_bean", mailBean);
        ActivityUtils.startActivity(bundle, SendMailDetailActivitry.class);
    }
}
