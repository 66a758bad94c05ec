/*
 * On construction, puts the ImageView with id img_content from source into
 * WeekClassGuideActivity's imgGuide, the same id the school guide binds; unbind sets that field
 * and the held target to null, and any later unbind throws IllegalStateException since the target
 * is gone.
 */
package com.cmcc.amazingclass.common.guide.v2120;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class WeekClassGuideActivity_ViewBinding<T extends WeekClassGuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekClassGuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgGuide = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgGuide = null;

    this.target = null;
  }
}
