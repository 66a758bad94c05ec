/*
 * Binds the child-switch screen's five views into the activity's fields and clears them again. The
 * constructor looks up each view by id in the source view and assigns it to the matching field.
 * unbind sets those fields and the stored target to null, so it can run only once.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SwitchChildActivity_ViewBinding<T extends SwitchChildActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SwitchChildActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or the
    // view has another type. The quoted field name appears in that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgChildHead = Utils.findRequiredViewAsType(source, R.id.img_child_head, "field 'imgChildHead'", CircleImageView.class);
    target.btnSwitchChid = Utils.findRequiredViewAsType(source, R.id.btn_switch_chid, "field 'btnSwitchChid'", TextView.class);
    target.btnUnbindChild = Utils.findRequiredViewAsType(source, R.id.btn_unbind_child, "field 'btnUnbindChild'", TextView.class);
    target.btnEditChildHead = Utils.findRequiredViewAsType(source, R.id.btn_edit_child_head, "field 'btnEditChildHead'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgChildHead = null;
    target.btnSwitchChid = null;
    target.btnUnbindChild = null;
    target.btnEditChildHead = null;

    // Dropping the reference ends this binder's hold on the activity.
    this.target = null;
  }
}
