/*
 * Butter Knife binding that fills the four view fields of the data-editing screen from the
 * inflated layout by id. It also nulls those fields again on unbind so the activity no longer
 * holds its views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class EditUserDataActivity_ViewBinding<T extends EditUserDataActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterward marks the binding as cleared.
   */
  protected T target;

  @UiThread
  public EditUserDataActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing or the view has another type,
    // so layout mismatches surface immediately.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.btnSaveInfo = Utils.findRequiredViewAsType(source, R.id.btn_save_info, "field 'btnSaveInfo'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgUserHead = null;
    target.etUserName = null;
    target.btnSaveInfo = null;

    // Dropping the reference lets the activity be collected even if the binding object lingers.
    this.target = null;
  }
}
