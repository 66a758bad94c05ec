/*
 * Binds the three view fields of TeacherTranscriptListActivity to views in the inflated layout by
 * id, and clears them again on unbind. Each lookup throws if the id is missing or the view has
 * another type, and the message names the field.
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

public class TeacherTranscriptListActivity_ViewBinding<T extends TeacherTranscriptListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherTranscriptListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow =  Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvTranscriptList =  Utils.findRequiredViewAsType(source, R.id.rv_transcript_list, "field 'rvTranscriptList'", RecyclerView.class);
    target.smartRefreshLayout =  Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvTranscriptList = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
