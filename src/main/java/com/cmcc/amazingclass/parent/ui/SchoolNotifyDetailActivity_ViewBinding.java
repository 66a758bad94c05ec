/*
 * Binds eight views of SchoolNotifyDetailActivity by id. The constructor finds each one in the
 * source view, checks its type and assigns it to the target's field. unbind sets every one of
 * those fields back to null. The binding keeps the target only until unbind, so each instance can
 * be unbound a single time.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolNotifyDetailActivity_ViewBinding<T extends SchoolNotifyDetailActivity> implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to detect a repeat call.
   */
  protected T target;

  @UiThread
  public SchoolNotifyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class.
    // The quoted field name appears in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCalssName = Utils.findRequiredViewAsType(source, R.id.tv_calss_name, "field 'tvCalssName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvParentVerifyNum = Utils.findRequiredViewAsType(source, R.id.tv_parent_verify_num, "field 'tvParentVerifyNum'", TextView.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_verify, "field 'btnVerify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgUserHead = null;
    target.tvUserName = null;
    target.tvCalssName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvParentVerifyNum = null;
    target.btnVerify = null;

    // Dropping the reference releases the activity and arms the check above.
    this.target = null;
  }
}
