/*
 * Connects the eleven views that the main report fragment declares with @BindView to the matching
 * ids in its inflated layout, and clears them again. ButterKnife.bind in that fragment creates
 * this object. Its constructor fills every field in one pass with findRequiredViewAsType, which
 * throws when an id is missing or the view has another type. The fragment keeps the returned
 * Unbinder and calls unbind from onDestroyView, which nulls each field so that no view outlives
 * its hierarchy.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ReportClassMainFragment_ViewBinding<T extends ReportClassMainFragment> implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  protected T target;

  @UiThread
  public ReportClassMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvScoreList = Utils.findRequiredViewAsType(source, R.id.rv_score_list, "field 'rvScoreList'", RecyclerView.class);
    target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
    target.tvReportOutputLn = Utils.findRequiredViewAsType(source, R.id.tv_report_output_ln, "field 'tvReportOutputLn'", LinearLayout.class);
    target.tvReportDateTypeLn = Utils.findRequiredViewAsType(source, R.id.tv_report_date_type_ln, "field 'tvReportDateTypeLn'", LinearLayout.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
    target.scoreTypeLn = Utils.findRequiredViewAsType(source, R.id.score_type_ln, "field 'scoreTypeLn'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.setStudent = Utils.findRequiredViewAsType(source, R.id.set_student, "field 'setStudent'", Button.class);
    target.checkLn = Utils.findRequiredViewAsType(source, R.id.check_ln, "field 'checkLn'", LinearLayout.class);
    target.bottomCheckLn = Utils.findRequiredViewAsType(source, R.id.bottom_check_ln, "field 'bottomCheckLn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would have no fields left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvScoreList = null;
    target.tvReportSubjectType = null;
    target.tvReportOutputLn = null;
    target.tvReportDateTypeLn = null;
    target.llSelector = null;
    target.scoreTypeLn = null;
    target.checkBox = null;
    target.checkText = null;
    target.setStudent = null;
    target.checkLn = null;
    target.bottomCheckLn = null;

    // Clearing the target last keeps the null check above meaningful for any later call.
    this.target = null;
  }
}
