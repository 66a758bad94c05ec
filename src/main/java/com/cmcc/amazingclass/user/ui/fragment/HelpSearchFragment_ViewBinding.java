/*
 * Finds the search box, the close button and the result list that HelpSearchFragment marks with
 * @BindView, assigns them to its fields, and clears those fields on unbind.
 */
package com.cmcc.amazingclass.user.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class HelpSearchFragment_ViewBinding<T extends HelpSearchFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HelpSearchFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw.
    target.rtSearchHelp = Utils.findRequiredViewAsType(source, R.id.rt_search_help, "field 'rtSearchHelp'", EditText.class);
    target.btnCleanSearch = Utils.findRequiredViewAsType(source, R.id.btn_clean_search, "field 'btnCleanSearch'", TextView.class);
    target.rvHelp = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvHelp'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rtSearchHelp = null;
    target.btnCleanSearch = null;
    target.rvHelp = null;

    // Dropping the reference frees the fragment and marks this binding as spent.
    this.target = null;
  }
}
