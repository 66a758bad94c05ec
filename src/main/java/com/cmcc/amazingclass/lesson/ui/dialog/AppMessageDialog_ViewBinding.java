/*
 * Binds AppMessageDialog's two image views by id for ButterKnife and releases them on unbind. The
 * constructor throws if either view is missing or of another type. unbind may run once: a second
 * call finds target null and throws.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class AppMessageDialog_ViewBinding<T extends AppMessageDialog> implements Unbinder {
  protected T target;

  @UiThread
  public AppMessageDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.imgAdvert = Utils.findRequiredViewAsType(source, R.id.img_advert, "field 'imgAdvert'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgAdvert = null;
    target.btnClose = null;

    // Clearing target is what makes a repeat unbind throw.
    this.target = null;
  }
}
