/*
 * Shows a work item's grade-release notice: its title, how long ago it was created, a tappable
 * line that leads to the web grade page, and a verification counter whose meaning depends on the
 * item's feedback mode. startAty packs the WorkBean into a Bundle under key_work_bean. initViews
 * reads it back from the intent and fills every view from it and its WorkNoticeBean, so the
 * activity must be launched with that extra. Taps pass the same WorkBean on to ShapeWebActivity,
 * CheckStatusActivity or VerifyStatusActivity.
 */
package com.cmcc.amazingclass.work.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkNoticeBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;

import java.util.Date;

/**
 * 成绩状态
 */
public class ShapeDetailActivity extends BaseActivity {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_shape_name)
    TextView tvShapeName;
    @BindView(R.id.tv_release_time)
    TextView tvReleaseTime;
    @BindView(R.id.tv_content_text)
    TextView tvContentText;
    @BindView(R.id.img_work_verify_type)
    ImageView imgWorkVerifyType;
    @BindView(R.id.tv_verify_type)
    TextView tvVerifyType;
    @BindView(R.id.tv_verify_num)
    TextView tvVerifyNum;
    @BindView(R.id.tv_verify_total_num)
    TextView tvVerifyTotalNum;
    @BindView(R.id.btn_verify)
    LinearLayout btnVerify;

    private WorkBean mWorkBean;



    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // Precondition: the intent carries a Serializable WorkBean under this key. With no extras
        // at all, getExtras() returns null and this line throws.
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");
        String courseName = mWorkBean.getContent();
        tvShapeName.setText(courseName);

        // createTime is passed to Date(long), so it is read as epoch milliseconds, and the text
        // shown is its distance from the current time.
        String timeText = DateUtils.timeDiffText(new Date(mWorkBean.getCreateTime()), new Date(System.currentTimeMillis()));
        tvReleaseTime.setText(timeText);
        SpannableString contentText = new SpannableString(courseName + "成绩已发布,"+"查看详情");
        // The span covers the last four characters, which are exactly the appended 查看详情. For a
        // title "Math" the text is 14 characters long, and indices 10 to 14 are coloured.
        contentText.setSpan(new ForegroundColorSpan(Color.parseColor("#1DCE67")), contentText.length() - 4, contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContentText.setText(contentText);
        tvContentText.setOnClickListener(v -> {
            ShapeWebActivity.startAty(mWorkBean);
        });
        WorkNoticeBean workNoticeBean = mWorkBean.getHomeWorkNotice();

        tvVerifyTotalNum.setText(String.valueOf(workNoticeBean.getTotalNum()));
        int feedBack = mWorkBean.getFeedBack();
        // Feedback 0 shows the checked count and opens CheckStatusActivity, and 1 shows the submit
        // count and opens VerifyStatusActivity. Any other value leaves the icon, label and count
        // as the layout defines them, and btnVerify gets no click listener.
        switch (feedBack){
            case 0:
                imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_1);
                tvVerifyType.setText("已查看");
                tvVerifyNum.setText(String.valueOf(workNoticeBean.getChecked()));
                btnVerify.setOnClickListener(v -> {
                    CheckStatusActivity.startAty(mWorkBean);
                });
                break;
            case 1:
                imgWorkVerifyType.setImageResource(R.mipmap.ic_verify_3);
                tvVerifyType.setText("已确认");
                tvVerifyNum.setText(String.valueOf(workNoticeBean.getSubmitNum()));
                btnVerify.setOnClickListener(v -> {
                    VerifyStatusActivity.startAty(mWorkBean);
                });
                break;
        }

    }

    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean",workBean);
        ActivityUtils.startActivity(bundle,ShapeDetailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_shape_detail;
    }
}
