/*
 * Binds the tab page fragment's list, refresh layout, divider and reminder button to the views of
 * its inflated layout, and clears those fields again in unbind.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaStatisticsTodayItemFragment_ViewBinding<T extends TeacherDakaStatisticsTodayItemFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherDakaStatisticsTodayItemFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
    target.btNotify = Utils.findRequiredViewAsType(source, R.id.bt_notify, "field 'btNotify'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.refreshLayout = null;
    target.line = null;
    target.btNotify = null;

    this.target = null;
  }
}
