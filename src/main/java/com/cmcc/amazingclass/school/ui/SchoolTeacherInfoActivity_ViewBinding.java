/*
 * Binds the seven view fields of SchoolTeacherInfoActivity from a root view, including the round
 * avatar and the class list, and releases them in unbind. Each lookup uses findRequiredViewAsType,
 * so a missing id or a wrong view type fails when binding, not later when the view is used.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class SchoolTeacherInfoActivity_ViewBinding<T extends SchoolTeacherInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the views are already released.
   */
  protected T target;

  @UiThread
  public SchoolTeacherInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgUserHead = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'imgUserHead'", CircleImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvJoinDate = Utils.findRequiredViewAsType(source, R.id.tv_join_date, "field 'tvJoinDate'", TextView.class);
    target.tvTeacherPhone = Utils.findRequiredViewAsType(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'", TextView.class);
    target.tvTeacherSubject = Utils.findRequiredViewAsType(source, R.id.tv_teacher_subject, "field 'tvTeacherSubject'", TextView.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.imgUserHead = null;
    target.tvTeacherName = null;
    target.tvJoinDate = null;
    target.tvTeacherPhone = null;
    target.tvTeacherSubject = null;
    target.rvClassList = null;

    // Cleared after the fields so that any later unbind hits the check above.
    this.target = null;
  }
}
