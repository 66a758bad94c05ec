/*
 * Binds the five views MedalDialog reads by id onto its fields, failing in
 * Utils.findRequiredViewAsType when a view is absent or of another type, and clears them again on
 * unbind.
 */
package com.cmcc.amazingclass.report.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class MedalDialog_ViewBinding<T extends MedalDialog> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread; source is the inflated root in which the ids are looked up.
   */
  @UiThread
  public MedalDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.medalRv = Utils.findRequiredViewAsType(source, R.id.medal_rv, "field 'medalRv'", RecyclerView.class);
    target.medalSure = Utils.findRequiredViewAsType(source, R.id.medal_sure, "field 'medalSure'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentNum = Utils.findRequiredViewAsType(source, R.id.current_num, "field 'currentNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.close = null;
    target.medalRv = null;
    target.medalSure = null;
    target.title = null;
    target.currentNum = null;

    this.target = null;
  }
}
