/*
 * Finds the launch ImageView under source and assigns it to SplashActivity's imgLaunch field.
 * unbind nulls that field and releases the target.
 */
package com.cmcc.amazingclass.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if img_launch is absent or is not an ImageView.
    target.imgLaunch = Utils.findRequiredViewAsType(source, R.id.img_launch, "field 'imgLaunch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgLaunch = null;

    this.target = null;
  }
}
