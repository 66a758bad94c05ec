/*
 * Connects each view field of WeekReportScoreSelectorFragment to the view with the matching id in
 * the inflated layout, and releases those references on unbind. The constructor fills 15 fields
 * with Utils.findRequiredViewAsType, which throws with the quoted field name in its message if an
 * id is missing or the view has another type. unbind sets every one of those fields and then
 * target to null, so a second call throws IllegalStateException.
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

public class WeekReportScoreSelectorFragment_ViewBinding<T extends WeekReportScoreSelectorFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks bindings as already cleared.
   */
  protected T target;

  @UiThread
  public WeekReportScoreSelectorFragment_ViewBinding(T target, View source) {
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
    // Looked up as MaxHeightRecyclerView so that it matches the declared field type.
    target.rvTypeList = Utils.findRequiredViewAsType(source, R.id.rv_type_list, "field 'rvTypeList'", MaxHeightRecyclerView.class);
    target.rvAppraise = Utils.findRequiredViewAsType(source, R.id.rv_appraise, "field 'rvAppraise'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the old views be garbage-collected while the fragment instance
    // itself lives on.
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
    target.rvTypeList = null;
    target.rvAppraise = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
