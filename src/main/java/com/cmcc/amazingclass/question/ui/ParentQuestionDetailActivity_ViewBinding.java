/*
 * Connects the views of ParentQuestionDetailActivity to its fields and releases them again. The
 * constructor looks up each id under the given root as a required view of the stated type and
 * writes it into the activity's package-private fields. unbind first drops the target reference
 * and then nulls every bound field, so it works once; a second call throws IllegalStateException.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ParentQuestionDetailActivity_ViewBinding<T extends ParentQuestionDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ParentQuestionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or has another type; the quoted field
    // name goes into that error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_question_detail, "field 'rvQuestionDetail'", RecyclerView.class);
    target.llQuestionClose = Utils.findRequiredViewAsType(source, R.id.ll_question_close, "field 'llQuestionClose'", LinearLayout.class);
    target.questionState = Utils.findRequiredViewAsType(source, R.id.question_state, "field 'questionState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.rvQuestionDetail = null;
    target.llQuestionClose = null;
    target.questionState = null;
  }
}
