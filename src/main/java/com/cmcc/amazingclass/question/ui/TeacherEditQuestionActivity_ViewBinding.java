/*
 * Binds the edit activity's status-bar widget and question RecyclerView from the root view by id,
 * and clears both fields on unbind. The constructor fails fast if either view is missing or of
 * another type, and unbind may be called only once; a second call throws IllegalStateException.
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

public class TeacherEditQuestionActivity_ViewBinding<T extends TeacherEditQuestionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherEditQuestionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view cannot be
    // cast, naming the field in the message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_question_detail, "field 'rvQuestionDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared binding has a null target, which is how repeat unbinding is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvQuestionDetail = null;

    this.target = null;
  }
}
