/*
 * Connects CreateSchoolInfoActivity's annotated view fields to views in the source layout and
 * clears them again. The constructor looks up each of the ten ids and casts the view to its
 * field's type, naming the field in the failure when a view is missing or has another type. unbind
 * sets every field and then the target to null, so a second call throws IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ClearableEditText;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CreateSchoolInfoActivity_ViewBinding<T extends CreateSchoolInfoActivity> implements Unbinder {
  /**
   * Non-null only from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  @UiThread
  public CreateSchoolInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ClearableEditText.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.et_school_name, "field 'etSchoolName'", EditText.class);
    target.btnSchoolName = Utils.findRequiredViewAsType(source, R.id.btn_school_name, "field 'btnSchoolName'", ImageView.class);
    target.etSchoolAddress = Utils.findRequiredViewAsType(source, R.id.et_school_address, "field 'etSchoolAddress'", EditText.class);
    target.btnSchoolAddress = Utils.findRequiredViewAsType(source, R.id.btn_school_address, "field 'btnSchoolAddress'", ImageView.class);
    target.cvSchoolInfo = Utils.findRequiredViewAsType(source, R.id.cv_school_info, "field 'cvSchoolInfo'", CardView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a repeated unbind instead of clearing fields on a target that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvArea = null;
    target.etAddress = null;
    target.rvAddress = null;
    target.etSchoolName = null;
    target.btnSchoolName = null;
    target.etSchoolAddress = null;
    target.btnSchoolAddress = null;
    target.cvSchoolInfo = null;
    target.btnNext = null;

    // Clearing the target last is what makes the null check above catch a second unbind.
    this.target = null;
  }
}
