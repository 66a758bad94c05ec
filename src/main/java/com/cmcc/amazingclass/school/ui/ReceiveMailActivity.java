/*
 * Hosts a ReceiveMailFragment for one school. startAty puts the school id into the launch bundle,
 * and initViews reads it back and adds the fragment built from it into content_frame.
 */
package com.cmcc.amazingclass.school.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.ui.fragment.ReceiveMailFragment;
import com.velradex.core.ui.activity.BaseActivity;

public class ReceiveMailActivity extends BaseActivity {
  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;

  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
    // Expects the activity to have been started through startAty; if the key is missing, getInt
    // returns 0.
    int schoolId = getIntent().getExtras().getInt("key_school_id");
    FragmentUtils.add(getSupportFragmentManager(), ReceiveMailFragment.newInstance(schoolId), R.id.content_frame);
  }

  public static void startAty(int schoolId) {
    Bundle bundle = new Bundle();
    // The key must match the one read in initViews.
    bundle.putInt("key_school_id", schoolId);
    ActivityUtils.startActivity(bundle, ReceiveMailActivity.class);
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_receive_mail;
  }
}
