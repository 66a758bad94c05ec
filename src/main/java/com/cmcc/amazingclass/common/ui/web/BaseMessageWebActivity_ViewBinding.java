/*
 * Connects the layout's views to BaseMessageWebActivity's bound fields and clears them again. The
 * constructor looks up each view by id and fails if one is missing or of the wrong type. unbind
 * nulls the same fields and may run only once.
 */
package com.cmcc.amazingclass.common.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import wendu.dsbridge.DWebView;

public class BaseMessageWebActivity_ViewBinding<T extends BaseMessageWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseMessageWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.webMessage = Utils.findRequiredViewAsType(source, R.id.web_message, "field 'webMessage'", DWebView.class);
    // Kept as a plain View, so no type is checked.
    target.viewToolBarStatus = Utils.findRequiredView(source, R.id.view_tool_bar_status, "field 'viewToolBarStatus'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webMessage = null;
    target.viewToolBarStatus = null;
    target.btnBack = null;
    target.btnClose = null;
    target.tvTitleName = null;
    target.btnShare = null;

    this.target = null;
  }
}
