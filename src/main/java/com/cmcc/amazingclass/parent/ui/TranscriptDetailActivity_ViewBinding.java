/*
 * Binds the transcript-detail screen's toolbar and web view into the activity's fields, and clears
 * them in unbind. Butter Knife's required lookup fails at bind time if either id is missing or has
 * the wrong type.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import wendu.dsbridge.DWebView;

public class TranscriptDetailActivity_ViewBinding<T extends TranscriptDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TranscriptDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.webView = null;

    // Releases the binder's reference to the activity after its fields are cleared.
    this.target = null;
  }
}
