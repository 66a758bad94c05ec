/*
 * Shows one received mail, passed in as a Serializable bean: the sender's avatar, name, time since
 * creation, the content, and a confirm button. The button's state follows the bean's verify type.
 * A click hands the bean to the presenter's vrifyReceiveMail, and the presenter reports success
 * through vrifySuccess, which locks the button.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.ReceiveMailDetailPresenter;
import com.cmcc.amazingclass.school.presenter.view.IReceiveMailDetail;
import com.velradex.core.ui.activity.BaseMvpActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class ReceiveMailDetailActivity extends BaseMvpActivity<ReceiveMailDetailPresenter>
    implements IReceiveMailDetail {
  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.img_user_head)
  CircleImageView imgUserHead;
  @BindView(R.id.tv_teacher_name)
  TextView tvTeacherName;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.btn_verify)
  Button btnVerify;
  @BindView(R.id.tv_content)
  TextView tvContent;
  private ReceiveMailBean mSchoolMailBean;

  @Override
  public ReceiveMailDetailPresenter getPresenter() {
    return new ReceiveMailDetailPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
      finish();
    });
    // Reads the key that startAty writes; every later line depends on this bean.
    mSchoolMailBean = (ReceiveMailBean) getIntent().getExtras().getSerializable("key_mail_bean");
    Glide.with(this)
        .load(mSchoolMailBean.getIconUrl())
        .into(imgUserHead);
    tvTeacherName.setText(mSchoolMailBean.getUserName());
    // createTime goes to Date(long), so it is taken as epoch milliseconds. DateUtils turns the gap
    // from then until now into text.
    String date = DateUtils.timeDiffText(new Date(mSchoolMailBean.getCreateTime()), new Date(System.currentTimeMillis()));
    tvDate.setText(date);
    tvContent.setText(mSchoolMailBean.getContent());
    // 0: not yet confirmed, 1: confirmed
    switch (mSchoolMailBean.getVerifyType()) {
      case 0:
        btnVerify.setText("点击确认");
        btnVerify.setEnabled(true);
        break;
      case 1:
        btnVerify.setText("已确认");
        btnVerify.setEnabled(false);
        break;
    }
    // The listener is attached whatever the state, but a disabled button produces no clicks, so
    // confirmed mail cannot be sent again.
    btnVerify.setOnClickListener(view -> {
      mPresenter.vrifyReceiveMail(mSchoolMailBean);
    });
  }

  @Override
  public void vrifySuccess() {
    // Shows the same state as case 1. The bean's verify type is not changed here.
    btnVerify.setText("已确认");
    btnVerify.setEnabled(false);
  }

  public static void startAty(ReceiveMailBean schoolMailBean) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("key_mail_bean", schoolMailBean);
    ActivityUtils.startActivity(bundle, ReceiveMailDetailActivity.class);
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_school_receive_mail_detail;
  }
}
