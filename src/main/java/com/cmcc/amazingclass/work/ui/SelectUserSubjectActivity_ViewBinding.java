/*
 * Binds the status bar, the subject list and the Complete button of a SelectUserSubjectActivity
 * from the inflated source view; each id must be present with the expected type, or the lookup
 * fails. unbind() clears those three fields and the target in that order. Calling unbind() a
 * second time throws IllegalStateException, because target is already null by then.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SelectUserSubjectActivity_ViewBinding<T extends SelectUserSubjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectUserSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reaching this throw means unbind() already ran on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnComplete = null;

    // Dropping the reference last is what makes the guard above trip on any repeated call.
    this.target = null;
  }
}
