/*
 * Binds PhotoUserSystemDialog's rvSystePhoto to the RecyclerView with id rv_syste_photo in source
 * on construction, the same id as the student dialog; a missing or wrongly typed view throws at
 * that point. unbind clears the field and the target, and a repeated unbind throws.
 */
package com.cmcc.amazingclass.common.ui.dialog.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class PhotoUserSystemDialog_ViewBinding<T extends PhotoUserSystemDialog> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoUserSystemDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.rvSystePhoto = Utils.findRequiredViewAsType(source, R.id.rv_syste_photo, "field 'rvSystePhoto'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSystePhoto = null;

    this.target = null;
  }
}
