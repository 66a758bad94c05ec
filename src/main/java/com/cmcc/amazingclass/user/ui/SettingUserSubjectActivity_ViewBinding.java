/*
 * Fills SettingUserSubjectActivity's status bar, subject RecyclerView and submit button from the
 * views under their ids in source, and clears them in unbind. Each lookup names its field, so a
 * missing view fails with that name.
 */
package com.cmcc.amazingclass.user.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SettingUserSubjectActivity_ViewBinding<T extends SettingUserSubjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SettingUserSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnJoinSchool = Utils.findRequiredViewAsType(source, R.id.btn_join_school, "field 'btnJoinSchool'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeat call finds null and throws rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnJoinSchool = null;

    this.target = null;
  }
}
