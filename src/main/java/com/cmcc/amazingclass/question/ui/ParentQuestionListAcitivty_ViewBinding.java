/*
 * Connects the views of ParentQuestionListAcitivty to its fields and releases them. The
 * constructor finds the status bar, the list and the refresh layout as required views of the
 * stated types and writes them into the activity's package-private fields. unbind clears the
 * target reference before nulling those fields, so a second call throws IllegalStateException.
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

public class ParentQuestionListAcitivty_ViewBinding<T extends ParentQuestionListAcitivty> implements Unbinder {
  protected T target;

  @UiThread
  public ParentQuestionListAcitivty_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the root view or the view has another type; the quoted name
    // appears in the message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvQuestionList = null;
    target.smartRefreshLayout = null;
  }
}
