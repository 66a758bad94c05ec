/*
 * Binds the profile page's nine views to ParentInfoActivity's fields by id and releases them.
 * Every lookup is required, so a missing view or one of another type fails at bind time with an
 * exception that names the field. unbind clears every field and the stored target; after that the
 * activity must not touch those views, and calling unbind again throws IllegalStateException.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentInfoActivity_ViewBinding<T extends ParentInfoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Bound as the custom MainStatusBar type, so the activity can reach its titleToolBar and
    // titleToolText.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.btnChangeHead = Utils.findRequiredViewAsType(source, R.id.btn_change_head, "field 'btnChangeHead'", LinearLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.btnChangeName = Utils.findRequiredViewAsType(source, R.id.btn_change_name, "field 'btnChangeName'", LinearLayout.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.btnChangePaw = Utils.findRequiredViewAsType(source, R.id.btn_change_paw, "field 'btnChangePaw'", LinearLayout.class);
    target.btnSwitchIdentity = Utils.findRequiredViewAsType(source, R.id.btn_switch_identity, "field 'btnSwitchIdentity'", LinearLayout.class);
    target.btnExitAccount = Utils.findRequiredViewAsType(source, R.id.btn_exit_account, "field 'btnExitAccount'", TextView.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must call this to keep the fields
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgUserHead = null;
    target.btnChangeHead = null;
    target.tvUserName = null;
    target.btnChangeName = null;
    target.tvUserAccount = null;
    target.btnChangePaw = null;
    target.btnSwitchIdentity = null;
    target.btnExitAccount = null;

    this.target = null;
  }
}
