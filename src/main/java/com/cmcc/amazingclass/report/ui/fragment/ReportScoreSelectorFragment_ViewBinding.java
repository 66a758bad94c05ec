/*
 * Looks up each view of ReportScoreSelectorFragment by id in the given source view and assigns it
 * to the matching field, then sets those fields back to null on unbind. The constructor has to run
 * before the fragment touches any bound field. unbind can succeed only once per binding.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

/**
 * Holds the fragment between binding and unbinding; setting target to null on unbind marks the
 * bindings as cleared.
 */
public class ReportScoreSelectorFragment_ViewBinding<T extends ReportScoreSelectorFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ReportScoreSelectorFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing from the layout or its view has another
    // type, and the quoted field name shows which one. All fourteen fields are required.
    target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
    target.rvDateModel = Utils.findRequiredViewAsType(source, R.id.rv_date_model, "field 'rvDateModel'", RecyclerView.class);
    target.tvCustomStartTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_start_time, "field 'tvCustomStartTime'", TextView.class);
    target.btnCustomStartTime = Utils.findRequiredViewAsType(source, R.id.btn_custom_start_time, "field 'btnCustomStartTime'", LinearLayout.class);
    target.tvCustomEndTime = Utils.findRequiredViewAsType(source, R.id.tv_custom_end_time, "field 'tvCustomEndTime'", TextView.class);
    target.btnCustomEndTime = Utils.findRequiredViewAsType(source, R.id.btn_custom_end_time, "field 'btnCustomEndTime'", LinearLayout.class);
    target.llCustomDate = Utils.findRequiredViewAsType(source, R.id.ll_custom_date, "field 'llCustomDate'", LinearLayout.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnReset = Utils.findRequiredViewAsType(source, R.id.btn_reset, "field 'btnReset'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    target.llSelectTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_select_titlebar, "field 'llSelectTitlebar'", LinearLayout.class);
    target.tvCustomStartTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_start_time_title, "field 'tvCustomStartTimeTitle'", TextView.class);
    target.tvCustomEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_end_time_title, "field 'tvCustomEndTimeTitle'", TextView.class);
    target.rvSubjectListLn = Utils.findRequiredViewAsType(source, R.id.rv_subject_list_ln, "field 'rvSubjectListLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code that reaches these fields, such as a click handler or picker callback,
    // gets null.
    target.tvReportSubjectType = null;
    target.rvDateModel = null;
    target.tvCustomStartTime = null;
    target.btnCustomStartTime = null;
    target.tvCustomEndTime = null;
    target.btnCustomEndTime = null;
    target.llCustomDate = null;
    target.rvSubjectList = null;
    target.btnReset = null;
    target.btnSubmit = null;
    target.llSelectTitlebar = null;
    target.tvCustomStartTimeTitle = null;
    target.tvCustomEndTimeTitle = null;
    target.rvSubjectListLn = null;

    // Cleared last, so the check above can detect a repeated call.
    this.target = null;
  }
}
