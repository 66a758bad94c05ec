/*
 * Binds the status bar, grid and import button of SchoolSkillModleDetailActivity's layout to its
 * fields, and unbind clears them and the target.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SchoolSkillModleDetailActivity_ViewBinding<T extends SchoolSkillModleDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolSkillModleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw with the quoted field
    // description.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvModelDetail = Utils.findRequiredViewAsType(source, R.id.rv_model_detail, "field 'rvModelDetail'", RecyclerView.class);
    target.btnImport = Utils.findRequiredViewAsType(source, R.id.btn_import, "field 'btnImport'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvModelDetail = null;
    target.btnImport = null;

    this.target = null;
  }
}
