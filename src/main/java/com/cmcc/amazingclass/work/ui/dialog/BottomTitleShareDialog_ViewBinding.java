/*
 * Binds the share dialog's views: the RecyclerView of share targets and the cancel TextView are
 * looked up in the dialog's layout and set on its fields. unbind clears both fields and the
 * target.
 */
package com.cmcc.amazingclass.work.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class BottomTitleShareDialog_ViewBinding<T extends BottomTitleShareDialog> implements Unbinder {
  protected T target;

  @UiThread
  public BottomTitleShareDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.shareRv = Utils.findRequiredViewAsType(source, R.id.share_rv, "field 'shareRv'", RecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareRv = null;
    target.cancel = null;

    this.target = null;
  }
}
