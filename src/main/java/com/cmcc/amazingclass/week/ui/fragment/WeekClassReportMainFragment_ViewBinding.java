/*
 * Connects the thirteen view fields of WeekClassReportMainFragment to their layout ids when
 * constructed, and nulls the same thirteen in unbind. Each lookup via findRequiredViewAsType fails
 * at bind time if the id is absent from the inflated view or has a different type. The description
 * string names the field in that failure message. The fragment's click listeners and setViewsState
 * dereference these fields, so they are valid only between construction and unbind.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WeekClassReportMainFragment_ViewBinding<T extends WeekClassReportMainFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the UI thread against the fragment's inflated root view.
   */
  @UiThread
  public WeekClassReportMainFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must contain views for all these ids, including the pager, the indicator and the
    // refresh layout used in initViews.
    target.llSelector = Utils.findRequiredViewAsType(source, R.id.ll_selector, "field 'llSelector'", LinearLayout.class);
    target.tvReportDate = Utils.findRequiredViewAsType(source, R.id.tv_report_date, "field 'tvReportDate'", TextView.class);
    target.btnPrevious = Utils.findRequiredViewAsType(source, R.id.btn_previous, "field 'btnPrevious'", ImageButton.class);
    target.progressTotalScore = Utils.findRequiredViewAsType(source, R.id.progress_total_score, "field 'progressTotalScore'", ColorfulRingProgressView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    target.tvGoodScore = Utils.findRequiredViewAsType(source, R.id.tv_good_score, "field 'tvGoodScore'", TextView.class);
    target.tvBadScore = Utils.findRequiredViewAsType(source, R.id.tv_bad_score, "field 'tvBadScore'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvReportSubjectType = Utils.findRequiredViewAsType(source, R.id.tv_report_subject_type, "field 'tvReportSubjectType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields releases the view hierarchy; any listener that touches these fields after
    // this point would see null.
    target.llSelector = null;
    target.tvReportDate = null;
    target.btnPrevious = null;
    target.progressTotalScore = null;
    target.tvTotalScore = null;
    target.btnNext = null;
    target.tvGoodScore = null;
    target.tvBadScore = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.tvReportSubjectType = null;

    // Dropping the target reference marks the binding as spent for the check above.
    this.target = null;
  }
}
