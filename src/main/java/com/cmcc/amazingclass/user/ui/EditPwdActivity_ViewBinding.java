/*
 * Binds EditPwdActivity's status bar, three password fields and submit button from the inflated
 * layout and clears them on unbind. Each lookup checks both that the view is present and that it
 * has the field's type, and fails with an error naming the field. unbind then nulls all five
 * fields and the target, so the activity keeps no view references.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class EditPwdActivity_ViewBinding<T extends EditPwdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EditPwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPaw = Utils.findRequiredViewAsType(source, R.id.et_new_paw, "field 'etNewPaw'", EditText.class);
    target.etAcknowledgementPwd = Utils.findRequiredViewAsType(source, R.id.et_acknowledgement_pwd, "field 'etAcknowledgementPwd'", EditText.class);
    target.btnEditPwd = Utils.findRequiredViewAsType(source, R.id.btn_edit_pwd, "field 'btnEditPwd'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etOldPwd = null;
    target.etNewPaw = null;
    target.etAcknowledgementPwd = null;
    target.btnEditPwd = null;

    this.target = null;
  }
}
