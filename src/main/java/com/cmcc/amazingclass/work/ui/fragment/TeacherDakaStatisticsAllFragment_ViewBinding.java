/*
 * Connects the statistics fragment's thirteen view fields to views in its inflated layout and
 * clears them on unbind. The fields are the progress ring, the count and status texts, the three
 * clickable rows, the info text and the rank list. Each lookup goes through
 * findRequiredViewAsType, which throws with the quoted field name when an id is absent or the view
 * has another class. A layout change that drops or retypes one of these ids therefore fails at
 * bind time rather than on first use.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.timqi.sectorprogressview.ColorfulRingProgressView;

public class TeacherDakaStatisticsAllFragment_ViewBinding<T extends TeacherDakaStatisticsAllFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards marks the binding as spent.
   */
  protected T target;

  @UiThread
  public TeacherDakaStatisticsAllFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The ring must be a ColorfulRingProgressView, the class whose setPercent statisticsAll calls.
    target.progressScore = Utils.findRequiredViewAsType(source, R.id.progress_score, "field 'progressScore'", ColorfulRingProgressView.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.complete, "field 'complete'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.residue = Utils.findRequiredViewAsType(source, R.id.residue, "field 'residue'", TextView.class);
    target.havedNumber = Utils.findRequiredViewAsType(source, R.id.haved_number, "field 'havedNumber'", TextView.class);
    // The three rows are bound as RelativeLayout, the containers that get click listeners in
    // initEvent.
    target.havedNumberRl = Utils.findRequiredViewAsType(source, R.id.haved_number_rl, "field 'havedNumberRl'", RelativeLayout.class);
    target.noHavedNumber = Utils.findRequiredViewAsType(source, R.id.no_haved_number, "field 'noHavedNumber'", TextView.class);
    target.noHavedNumberRl = Utils.findRequiredViewAsType(source, R.id.no_haved_number_rl, "field 'noHavedNumberRl'", RelativeLayout.class);
    target.havedAllNumber = Utils.findRequiredViewAsType(source, R.id.haved_all_number, "field 'havedAllNumber'", TextView.class);
    target.havedAllNumberRl = Utils.findRequiredViewAsType(source, R.id.haved_all_number_rl, "field 'havedAllNumberRl'", RelativeLayout.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'startEndTime'", TextView.class);
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", TextView.class);
    target.rankRv = Utils.findRequiredViewAsType(source, R.id.rank_rv, "field 'rankRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old views; any later use of these
    // fields throws NullPointerException.
    target.progressScore = null;
    target.complete = null;
    target.total = null;
    target.residue = null;
    target.havedNumber = null;
    target.havedNumberRl = null;
    target.noHavedNumber = null;
    target.noHavedNumberRl = null;
    target.havedAllNumber = null;
    target.havedAllNumberRl = null;
    target.startEndTime = null;
    target.notify = null;
    target.rankRv = null;
  }
}
