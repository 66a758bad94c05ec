/*
 * Connects TeacherDakaListActivity's three @BindView fields to views found by id in the source
 * view. unbind clears them and the target. A missing or wrongly typed view fails with an error
 * naming the field.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 老师打卡列表的ButterKnife
 */
public class TeacherDakaListActivity_ViewBinding<T extends TeacherDakaListActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind runs.
   */
  protected T target;

  @UiThread
  public TeacherDakaListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rv = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
