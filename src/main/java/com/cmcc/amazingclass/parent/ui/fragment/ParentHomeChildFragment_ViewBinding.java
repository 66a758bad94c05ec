/*
 * Connects ParentHomeChildFragment's nine view fields to views found by id in an inflated layout,
 * and later disconnects them. The constructor assigns each field from source and fails if a view
 * is missing or has the wrong type. unbind nulls the same fields and the stored target, so it can
 * run only once per binding.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentHomeChildFragment_ViewBinding<T extends ParentHomeChildFragment> implements Unbinder {
  /**
   * Set from binding until unbind; null marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public ParentHomeChildFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws with the quoted
    // field name in the message.
    target.imgChildHead = Utils.findRequiredViewAsType(source, R.id.img_child_head, "field 'imgChildHead'", CircleImageView.class);
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvChildClass = Utils.findRequiredViewAsType(source, R.id.tv_child_class, "field 'tvChildClass'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_today_score, "field 'tvTodayScore'", TextView.class);
    target.tvDirectProportion = Utils.findRequiredViewAsType(source, R.id.tv_direct_proportion, "field 'tvDirectProportion'", TextView.class);
    target.tvEstimate = Utils.findRequiredViewAsType(source, R.id.tv_estimate, "field 'tvEstimate'", TextView.class);
    target.btnSeeInfo = Utils.findRequiredViewAsType(source, R.id.btn_see_info, "field 'btnSeeInfo'", TextView.class);
    target.operateGv = Utils.findRequiredViewAsType(source, R.id.operate_gv, "field 'operateGv'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Releases the fragment's references to the views so they are not held past unbinding.
    target.imgChildHead = null;
    target.tvChildName = null;
    target.tvChildClass = null;
    target.tvTotalScore = null;
    target.tvTodayScore = null;
    target.tvDirectProportion = null;
    target.tvEstimate = null;
    target.btnSeeInfo = null;
    target.operateGv = null;

    this.target = null;
  }
}
