/*
 * Binds the selector fragment's sixteen views. The constructor looks up each id in the inflated
 * view and assigns it to the matching package-private field on the fragment. unbind later sets
 * every one of those fields to null and drops the target, so the views can be released. A second
 * call to unbind throws.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.MaxHeightRecyclerView;

/**
 * Generic over the fragment type so that subclasses of the fragment can reuse the same bindings.
 */
public class WeekReportScoreSelectorSchoolFragment_ViewBinding<T extends WeekReportScoreSelectorSchoolFragment> implements Unbinder {
  protected T target;

  @UiThread
  public WeekReportScoreSelectorSchoolFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
    target.tvReportDateType = Utils.findRequiredViewAsType(source, R.id.tv_report_date_type, "field 'tvReportDateType'", TextView.class);
    target.llSelectTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_select_titlebar, "field 'llSelectTitlebar'", LinearLayout.class);
    target.rvDateModel = Utils.findRequiredViewAsType(source, R.id.rv_date_model, "field 'rvDateModel'", RecyclerView.class);
    target.tvCustomStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_start_time_title, "field 'tvCustomStartTimeTitle'", TextView.class);
    target.tvCustomStartTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_start_time, "field 'tvCustomStartTime'", TextView.class);
    target.btnCustomStartTime = Utils.findRequiredViewAsType(source, R.id.btn_custom_start_time, "field 'btnCustomStartTime'", LinearLayout.class);
    target.tvCustomEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_end_time_title, "field 'tvCustomEndTimeTitle'", TextView.class);
    target.tvCustomEndTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_end_time, "field 'tvCustomEndTime'", TextView.class);
    target.btnCustomEndTime = Utils.findRequiredViewAsType(source, R.id.btn_custom_end_time, "field 'btnCustomEndTime'", LinearLayout.class);
    target.llCustomDate = Utils.findRequiredViewAsType(source, R.id.ll_custom_date, "field 'llCustomDate'", LinearLayout.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.rvGradeList = Utils.findRequiredViewAsType(source, R.id.rv_grade_list, "field 'rvGradeList'", MaxHeightRecyclerView.class);
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rvTypeList'", MaxHeightRecyclerView.class);
    target.rvAllComment = Utils.findRequiredViewAsType(source, R.id.rv_all_comment, "field 'rvAllComment'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReportSubjectType = null;
    target.tvReportDateType = null;
    target.llSelectTitlebar = null;
    target.rvDateModel = null;
    target.tvCustomStartTimeTitle = null;
    target.tvCustomStartTime = null;
    target.btnCustomStartTime = null;
    target.tvCustomEndTimeTitle = null;
    target.tvCustomEndTime = null;
    target.btnCustomEndTime = null;
    target.llCustomDate = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.rvGradeList = null;
    target.rvTypeList = null;
    target.rvAllComment = null;

    // The target is cleared last so the guard above catches any later call.
    this.target = null;
  }
}
