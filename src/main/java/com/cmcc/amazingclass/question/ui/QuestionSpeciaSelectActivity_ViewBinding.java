/*
 * Fills the select activity's four view fields with views found by id under the given root, and
 * clears them again on unbind. The constructor fails in findRequiredViewAsType if a view is absent
 * or has the wrong type. unbind may run only once: a second call finds target null and throws,
 * because the first call cleared it after nulling the fields.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class QuestionSpeciaSelectActivity_ViewBinding<T extends QuestionSpeciaSelectActivity> implements Unbinder {
  protected T target;

  @UiThread
  public QuestionSpeciaSelectActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup passes the field's name, so a failed lookup reports which field it was meant
    // for.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvSelectList = Utils.findRequiredViewAsType(source, R.id.rv_select_list, "field 'rvSelectList'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.etSearch = null;
    target.rvSelectList = null;
    target.btnNext = null;

    this.target = null;
  }
}
