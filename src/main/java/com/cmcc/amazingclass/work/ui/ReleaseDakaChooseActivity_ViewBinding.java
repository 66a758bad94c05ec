/*
 * Binds the banner image, the template grid and the status bar of a ReleaseDakaChooseActivity from
 * the inflated source view, failing if any of those ids is missing or has the wrong type. unbind()
 * nulls those three fields and then the target. A second call finds target already null and throws
 * IllegalStateException, so each binding can be released only once.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ReleaseDakaChooseActivity_ViewBinding<T extends ReleaseDakaChooseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ReleaseDakaChooseActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is reached only after an earlier unbind() has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.rv = null;
    target.statusBarShadow = null;

    this.target = null;
  }
}
