/*
 * Wires TeacherListAvtivity's status bar, share button, invite button and teacher list from a root
 * view by id. The constructor resolves and casts each view into the activity's fields, and unbind
 * nulls them and the target. A cleared binding cannot be unbound again.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class TeacherListAvtivity_ViewBinding<T extends TeacherListAvtivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherListAvtivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent under
    // source or the view's type does not match.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", LinearLayout.class);
    target.btnInviteTeacher = Utils.findRequiredViewAsType(source, R.id.btn_invite_teacher, "field 'btnInviteTeacher'", ImageView.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnShare = null;
    target.btnInviteTeacher = null;
    target.rvTeacherList = null;

    this.target = null;
  }
}
