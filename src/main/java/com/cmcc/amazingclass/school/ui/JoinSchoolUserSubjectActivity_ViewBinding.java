/*
 * Binds the three view fields of JoinSchoolUserSubjectActivity from a root view and clears them
 * again on unbind.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class JoinSchoolUserSubjectActivity_ViewBinding<T extends JoinSchoolUserSubjectActivity> implements Unbinder {
  protected T target;

  /**
   * Each required view must exist with the given type; a missing or mistyped id throws with the
   * field name in the message.
   */
  @UiThread
  public JoinSchoolUserSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnJoinSchool = Utils.findRequiredViewAsType(source, R.id.btn_join_school, "field 'btnJoinSchool'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnJoinSchool = null;

    // Dropping the target lets the activity be collected and makes later unbind calls throw.
    this.target = null;
  }
}
