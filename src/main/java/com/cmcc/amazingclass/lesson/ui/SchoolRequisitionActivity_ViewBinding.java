/*
 * Binds the views of SchoolRequisitionActivity's layout: the constructor looks up four views by id
 * and stores them in the activity's fields, and unbind clears them again. The two calls must pair
 * once each per binding.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SchoolRequisitionActivity_ViewBinding<T extends SchoolRequisitionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolRequisitionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has another type, so layout changes must keep these ids and types.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'imgQrCode'", ImageView.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgQrCode = null;
    target.llSave = null;
    target.btnSave = null;

    // Dropping the target reference is what marks this binding as spent.
    this.target = null;
  }
}
