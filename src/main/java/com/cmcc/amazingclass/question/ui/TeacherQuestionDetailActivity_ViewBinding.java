/*
 * Binds eight views of the detail activity from the root view by id: the status bar, the question
 * list, the check-state icon, the submitted and total counters, the check-detail button, the
 * closed banner and its text. Each lookup fails fast if its view is missing or of the wrong type.
 * unbind nulls all eight fields and the target, and may be called only once; a second call throws
 * IllegalStateException.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class TeacherQuestionDetailActivity_ViewBinding<T extends TeacherQuestionDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherQuestionDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field names appear only in the exception thrown when a lookup fails.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvQuestionDetail = Utils.findRequiredViewAsType(source, R.id.rv_question_detail, "field 'rvQuestionDetail'", RecyclerView.class);
    target.imgCheckState = Utils.findRequiredViewAsType(source, R.id.img_check_state, "field 'imgCheckState'", ImageView.class);
    target.tvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    target.tvCheckTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_total, "field 'tvCheckTotal'", TextView.class);
    target.btnCheckDetail = Utils.findRequiredViewAsType(source, R.id.btn_check_detail, "field 'btnCheckDetail'", LinearLayout.class);
    target.llQuestionClose = Utils.findRequiredViewAsType(source, R.id.ll_question_close, "field 'llQuestionClose'", LinearLayout.class);
    target.questionState = Utils.findRequiredViewAsType(source, R.id.question_state, "field 'questionState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.statusBarShadow = null;
    target.rvQuestionDetail = null;
    target.imgCheckState = null;
    target.tvCheckNum = null;
    target.tvCheckTotal = null;
    target.btnCheckDetail = null;
    target.llQuestionClose = null;
    target.questionState = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
