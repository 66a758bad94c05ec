/*
 * Connects the notice text view and the list of ParentDakaRankAllWorkFragment to its fields and
 * clears them again. The constructor looks up each view by id under the root view and checks its
 * type. unbind nulls both fields and drops the target, so it works only once per binding.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ParentDakaRankAllWorkFragment_ViewBinding<T extends ParentDakaRankAllWorkFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ParentDakaRankAllWorkFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The field is named notify and is bound to the view with id notify, which must be a TextView.
    target.notify = Utils.findRequiredViewAsType(source, R.id.notify, "field 'notify'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.notify = null;
    target.rv = null;

    this.target = null;
  }
}
