/*
 * Fills a CommonWebActivity's statusBar and webView from its layout, and clears them again on
 * unbind.
 */
package com.cmcc.amazingclass.common.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import wendu.dsbridge.DWebView;

public class CommonWebActivity_ViewBinding<T extends CommonWebActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CommonWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not of the
    // requested type.
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", MainStatusBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.webView = null;

    this.target = null;
  }
}
