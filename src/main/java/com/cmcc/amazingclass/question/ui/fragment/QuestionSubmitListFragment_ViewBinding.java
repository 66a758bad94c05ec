/*
 * Connects the single list view of QuestionSubmitListFragment to its field and clears it again.
 * The constructor looks up the RecyclerView by id under the fragment's root view. unbind nulls the
 * field and drops the target, so a binding can be cleared only once.
 */
package com.cmcc.amazingclass.question.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class QuestionSubmitListFragment_ViewBinding<T extends QuestionSubmitListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSubmitListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If the layout has no view with this id, Butterknife throws an IllegalStateException naming
    // rvSubmitList.
    target.rvSubmitList = Utils.findRequiredViewAsType(source, R.id.rv_submit_list, "field 'rvSubmitList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvSubmitList = null;

    this.target = null;
  }
}
