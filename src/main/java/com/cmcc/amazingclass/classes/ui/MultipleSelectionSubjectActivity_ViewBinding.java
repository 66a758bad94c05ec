/*
 * ButterKnife binder for the subject screen that fills its three @BindView fields from the view
 * and clears them on unbind.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class MultipleSelectionSubjectActivity_ViewBinding<T extends MultipleSelectionSubjectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MultipleSelectionSubjectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, and the error names the field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvSubjectList = Utils.findRequiredViewAsType(source, R.id.rv_subject_list, "field 'rvSubjectList'", RecyclerView.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvSubjectList = null;
    target.btnComplete = null;

    // A null target marks this binding as released.
    this.target = null;
  }
}
