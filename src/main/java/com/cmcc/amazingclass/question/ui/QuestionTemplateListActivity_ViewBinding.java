/*
 * Fills the template list activity's three view fields, including the refresh layout, with views
 * found by id under the given root, and nulls them on unbind. A missing view, or one of the wrong
 * type, makes the constructor fail in findRequiredViewAsType. unbind may run once only: the first
 * call clears target, so a second call throws IllegalStateException.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuestionTemplateListActivity_ViewBinding<T extends QuestionTemplateListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionTemplateListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvTemplate = Utils.findRequiredViewAsType(source, R.id.rv_template, "field 'rvTemplate'", RecyclerView.class);
    // The refresh layout must be present under this id, because initEvent and stopLoading use it
    // without a null check.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvTemplate = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
