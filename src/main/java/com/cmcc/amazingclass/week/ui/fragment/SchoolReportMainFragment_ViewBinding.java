/*
 * Connects four view fields of SchoolReportMainFragment to their layout ids when constructed, and
 * clears them again in unbind. Each lookup fails at bind time if the id is absent or the view has
 * another type.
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

public class SchoolReportMainFragment_ViewBinding<T extends SchoolReportMainFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SchoolReportMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
    target.tvReportDateTypeLn = Utils.findRequiredViewAsType(source, R.id.tv_report_date_type_ln, "field 'tvReportDateTypeLn'", LinearLayout.class);
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
    target.rvScoreList = Utils.findRequiredViewAsType(source, R.id.rv_score_list, "field 'rvScoreList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvReportSubjectType = null;
    target.tvReportDateTypeLn = null;
    target.llSelector = null;
    target.rvScoreList = null;

    // Dropping the target reference lets the fragment be collected after its views are released.
    this.target = null;
  }
}
