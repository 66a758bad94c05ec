/*
 * Connects the page container and the bottom bar of ParentRootActivity to its fields and clears
 * them again. The constructor looks up each view by id under the layout root and checks its type.
 * unbind nulls both fields and then drops the target, so it can run only once per binding.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBar;

public class ParentRootActivity_ViewBinding<T extends ParentRootActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentRootActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The view with this id must be a NoScrollViewPager; a missing view makes Butterknife throw an
    // IllegalStateException naming the field.
    target.parentRootContent = Utils.findRequiredViewAsType(source, R.id.parent_root_content, "field 'parentRootContent'", NoScrollViewPager.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentRootContent = null;
    target.bottomBar = null;

    this.target = null;
  }
}
