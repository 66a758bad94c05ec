/*
 * Fills the seven view fields of TeacherQuestionListActivity by their ids from the given root
 * view, and clears them again on unbind. Each lookup requires the view to exist with the expected
 * type, so a layout lacking any of these ids or holding the wrong widget fails during
 * construction, not later at first use. The description string in each call names the field in
 * that failure message.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherQuestionListActivity_ViewBinding<T extends TeacherQuestionListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherQuestionListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rvQuestionList = Utils.findRequiredViewAsType(source, R.id.rv_question_list, "field 'rvQuestionList'", RecyclerView.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btnAdd'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnCleanSearch = Utils.findRequiredViewAsType(source, R.id.btn_clean_search, "field 'btnCleanSearch'", ImageButton.class);
    target.layoutSearchBar = Utils.findRequiredViewAsType(source, R.id.layout_search_bar, "field 'layoutSearchBar'", LinearLayout.class);
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once: the first call nulls target, and any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field drops the activity's references to its views after unbinding.
    target.rvQuestionList = null;
    target.btnAdd = null;
    target.etSearch = null;
    target.btnCleanSearch = null;
    target.layoutSearchBar = null;
    target.statusBarShadow = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
