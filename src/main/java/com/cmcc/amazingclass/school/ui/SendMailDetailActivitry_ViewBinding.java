/*
 * Binds the eight view fields of a SendMailDetailActivitry (dates, content, fold button, tabs,
 * list and notify button) to views found under a root view, and clears them again. Each lookup is
 * a required view of the expected type, so a missing id or the wrong widget class fails when the
 * binding is made rather than on first use. unbind nulls every field and then the target itself,
 * so the activity holds no view references afterwards.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SendMailDetailActivitry_ViewBinding<T extends SendMailDetailActivitry> implements Unbinder {
  protected T target;

  @UiThread
  public SendMailDetailActivitry_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.rvDataList = Utils.findRequiredViewAsType(source, R.id.rv_data_list, "field 'rvDataList'", RecyclerView.class);
    target.btnSendNotify = Utils.findRequiredViewAsType(source, R.id.btn_send_notify, "field 'btnSendNotify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; calling it twice throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvContent = null;
    target.btnFold = null;
    target.tabLayout = null;
    target.rvDataList = null;
    target.btnSendNotify = null;

    this.target = null;
  }
}
