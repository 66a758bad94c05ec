/*
 * Connects GuideTutorialActivity's flContent field to the FrameLayout with id fl_content under
 * source as soon as the binding is constructed; unbind clears that field and drops the target so
 * the activity is no longer held, and a second unbind throws because target is already null.
 */
package com.cmcc.amazingclass.common.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class GuideTutorialActivity_ViewBinding<T extends GuideTutorialActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideTutorialActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flContent = null;

    this.target = null;
  }
}
