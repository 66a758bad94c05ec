/*
 * Fills SubmitWorkFragment's five view fields by ID from a given root view and clears them on
 * unbind. Each lookup fails with an exception naming the field when the view is missing or not of
 * the expected class, so the layout must contain all five IDs.
 */
package com.cmcc.amazingclass.work.ui.fragment.submit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class SubmitWorkFragment_ViewBinding<T extends SubmitWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubmitWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
    target.btnBatchReview = Utils.findRequiredViewAsType(source, R.id.btn_batch_review, "field 'btnBatchReview'", TextView.class);
    target.rvParents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rvParents'", RecyclerView.class);
    target.rlModel = Utils.findRequiredViewAsType(source, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws because the first call nulls target; the fields are nulled so the
    // fragment keeps no view references afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTypeName = null;
    target.btnBatchReview = null;
    target.rvParents = null;
    target.rlModel = null;
    target.rlContent = null;

    this.target = null;
  }
}
