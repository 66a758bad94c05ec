/*
 * Binds and releases the teacher-picking screen's views. The constructor looks up each id in the
 * root view and fails immediately if any is missing or has the wrong type; unbind clears the
 * fields and may run only once.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class AddWeekTeacherActivity_ViewBinding<T extends AddWeekTeacherActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings are already cleared.
   */
  protected T target;

  @UiThread
  public AddWeekTeacherActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent or its view is not of the given class, naming the field in the
    // message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etSearchTeacher = Utils.findRequiredViewAsType(source, R.id.et_search_teacher, "field 'etSearchTeacher'", EditText.class);
    target.btnCleanSearch = Utils.findRequiredViewAsType(source, R.id.btn_clean_search, "field 'btnCleanSearch'", LinearLayout.class);
    target.rvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvSelectList'", RecyclerView.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.statusBarShadow = null;
    target.etSearchTeacher = null;
    target.btnCleanSearch = null;
    target.rvSelectList = null;
    target.rvTeacherList = null;

    this.target = null;
  }
}
