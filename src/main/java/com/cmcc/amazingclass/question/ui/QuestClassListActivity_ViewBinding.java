/*
 * Connects the status bar and class list of QuestClassListActivity to its package-private fields,
 * checking each as a required view of the stated type. unbind releases them once, clearing the
 * target before nulling the fields, and throws IllegalStateException if called again.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class QuestClassListActivity_ViewBinding<T extends QuestClassListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is absent under the root or is of another type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvClassList = null;
  }
}
