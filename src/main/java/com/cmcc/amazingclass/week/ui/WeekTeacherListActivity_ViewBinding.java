/*
 * Attaches the five views of a WeekTeacherListActivity to its fields and detaches them. The
 * constructor finds each view by id in the root and stores it cast to the field's type. unbind
 * nulls every field and the target, so it runs once, after binding.
 */
package com.cmcc.amazingclass.week.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class WeekTeacherListActivity_ViewBinding<T extends WeekTeacherListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekTeacherListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type, so the layout must provide all five ids.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etSearchTeacher = Utils.findRequiredViewAsType(source, R.id.et_search_teacher, "field 'etSearchTeacher'", EditText.class);
    target.rvTeacherList = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeacherList'", RecyclerView.class);
    target.btnAddWeekTeacher = Utils.findRequiredViewAsType(source, R.id.btn_add_week_teacher, "field 'btnAddWeekTeacher'", Button.class);
    target.btnCleanSearch = Utils.findRequiredViewAsType(source, R.id.btn_clean_search, "field 'btnCleanSearch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and throws, so the bindings cannot be released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etSearchTeacher = null;
    target.rvTeacherList = null;
    target.btnAddWeekTeacher = null;
    target.btnCleanSearch = null;

    // Clearing the target lets the activity be collected and arms the check above.
    this.target = null;
  }
}
