/*
 * Binds the four @BindView fields of BatchCommentWorkActivity from the inflated view and clears
 * them in unbind. A missing id or a mismatched view type makes findRequiredViewAsType throw during
 * binding.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class BatchCommentWorkActivity_ViewBinding<T extends BatchCommentWorkActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BatchCommentWorkActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvParents = Utils.findRequiredViewAsType(source, R.id.rv_parents, "field 'rvParents'", RecyclerView.class);
    target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btn_send_comment, "field 'btnSendComment'", Button.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvParents = null;
    target.btnSendComment = null;
    target.cbSelectAll = null;

    this.target = null;
  }
}
