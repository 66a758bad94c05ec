/*
 * Sets the activity's status bar, medal count text and medal RecyclerView fields from views
 * located by id, and resets them to null on unbind.
 */
package com.cmcc.amazingclass.report.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class PersonMedalListActivity_ViewBinding<T extends PersonMedalListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PersonMedalListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    // A missing view or one of another class makes this call throw, so the layout must define all
    // three ids.
    target.medalListNum = Utils.findRequiredViewAsType(source, R.id.medal_list_num, "field 'medalListNum'", TextView.class);
    target.medalListRv = Utils.findRequiredViewAsType(source, R.id.medal_list_rv, "field 'medalListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Nulling target before the fields makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.medalListNum = null;
    target.medalListRv = null;
  }
}
