/*
 * Butter Knife binding that assigns the feedback screen's toolbar, two text fields and commit
 * button by view id, and nulls them on unbind.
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

public class ProposalActivity_ViewBinding<T extends ProposalActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind.
   */
  protected T target;

  @UiThread
  public ProposalActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at bind time if a view is missing or of the wrong type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etContent = null;
    target.etQq = null;
    target.btnCommit = null;

    this.target = null;
  }
}
