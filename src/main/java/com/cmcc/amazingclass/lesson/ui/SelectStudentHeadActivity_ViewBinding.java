/*
 * Binds SelectStudentHeadActivity's back and custom buttons, preview image, count label, save
 * button and icon grid in the constructor. unbind nulls all six fields. The binding is meant for
 * one bind and one unbind.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SelectStudentHeadActivity_ViewBinding<T extends SelectStudentHeadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectStudentHeadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both the id and the expected view class, and a mismatch throws an
    // exception that names the field, so layout edits must keep these ids and widget types in
    // line.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", CircleImageView.class);
    target.btnCustomIcon = Utils.findRequiredViewAsType(source, R.id.btn_custom_icon, "field 'btnCustomIcon'", Button.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.rvSystemPhoto = Utils.findRequiredViewAsType(source, R.id.rv_system_photo, "field 'rvSystemPhoto'", RecyclerView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnBack = null;
    target.imgIcon = null;
    target.btnCustomIcon = null;
    target.tvPhotoNum = null;
    target.btnSave = null;
    target.rvSystemPhoto = null;

    this.target = null;
  }
}
