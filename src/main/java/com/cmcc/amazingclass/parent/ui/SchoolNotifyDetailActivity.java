/*
 * Shows one school notice to a parent and lets them confirm it. initData reads the notice id from
 * the launch extras, shows loading and asks the presenter for the detail. The result arrives in
 * showSchoolNotifyData, which fills the views and sets the confirm button state. The confirm
 * button itself delegates to the presenter. startAty is the entry point and writes the id under
 * the same extras key that initData reads.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.presenter.SchoolNotifyDetailPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISchoolNotifyDetail;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class SchoolNotifyDetailActivity extends BaseMvpActivity<SchoolNotifyDetailPresenter> implements
        ISchoolNotifyDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_user_head)
    CircleImageView imgUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_calss_name)
    TextView tvCalssName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;
    @BindView(R.id.btn_verify)
    Button btnVerify;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_parent_school_notify_detail;
    }

    @Override
    public SchoolNotifyDetailPresenter getPresenter() {
        return new SchoolNotifyDetailPresenter();
    }

    /**
     * Set in initData from the extras and exposed as a string through getNotifyId. It stays 0
     * until initData has run.
     */
    private int mNotifyId;

    @Override
    protected void initData() {
        super.initData();
        // The key must match the one startAty writes.
        mNotifyId = getIntent().getExtras().getInt("key_school_notify_id");
        showLoading();
        mPresenter.getSchoolNotifyDetail();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        // Confirming is delegated to the presenter. Within this class the button state only
        // changes when fresh data reaches showSchoolNotifyData.
        btnVerify.setOnClickListener(view -> mPresenter.verifySchoolNotify());
    }

    @Override
    public void showSchoolNotifyData(SchoolNotifyBean data) {
        Glide.with(this)
                .load(data.getIconUrl())
                .into(imgUserHead);
        tvUserName.setText(data.getUserName());
        tvCalssName.setText(data.getClassName());
        tvContent.setText(data.getContent());
        // Appends a unit suffix to the count, so 12 becomes "12位".
        tvParentVerifyNum.setText(data.getVerifyNumber() + "位");
        // isVerify 0 means not yet confirmed: the button stays enabled with the confirm label. Any
        // other value disables it and shows the confirmed label.
        btnVerify.setEnabled(data.getIsVerify() == 0);
        if (data.getIsVerify() == 0) {
            btnVerify.setText("确认");
        } else {
            btnVerify.setText("已确认");
        }
        // createTime goes through Date(long), so it is treated as epoch milliseconds before
        // DateUtils turns it into relative text.
        tvDate.setText(DateUtils.timeDiffText2(new Date(data.getCreateTime())));
    }

    @Override
    public String getNotifyId() {
        // Returns "0" if called before initData.
        return String.valueOf(mNotifyId);
    }

    /**
     * Callers pass the notice id, stored under the key initData reads.
     */
    public static void startAty(int id) {
        Bundle args = new Bundle();
        args.putInt("key_school_notify_id", id);
        ActivityUtils.startActivity(args, SchoolNotifyDetailActivity.class);
    }
}
