/*
 * Fills the template detail activity's three view fields with views found by id under the given
 * root, and nulls them on unbind. A missing view, or one of the wrong type, makes the constructor
 * fail in findRequiredViewAsType. A second unbind throws, because the first call clears target.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class QuestionTemplateDetailActivity_ViewBinding<T extends QuestionTemplateDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionTemplateDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_question_detail, "field 'rvQuestionDetail'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.rvQuestionDetail = null;
    target.btnNext = null;

    this.target = null;
  }
}
