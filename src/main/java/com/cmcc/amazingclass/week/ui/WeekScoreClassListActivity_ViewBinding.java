/*
 * Attaches the views of a WeekScoreClassListActivity to its fields and later detaches them. The
 * constructor looks up each view by id inside the given root and stores it, cast, in the matching
 * field of the target. unbind then nulls those fields and the stored target, so it belongs after
 * binding and may run only once.
 */
package com.cmcc.amazingclass.week.ui;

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

public class WeekScoreClassListActivity_ViewBinding<T extends WeekScoreClassListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WeekScoreClassListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another type, so layout ids and field types must stay in step.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnSettingTeacher = Utils.findRequiredViewAsType(source, R.id.btn_setting_teacher, "field 'btnSettingTeacher'", LinearLayout.class);
    target.btnMultipleSelection = Utils.findRequiredViewAsType(source, R.id.btn_multiple_selection, "field 'btnMultipleSelection'", LinearLayout.class);
    target.rvClassList = Utils.findRequiredViewAsType(source, R.id.rv_class_list, "field 'rvClassList'", RecyclerView.class);
    target.btnHelp = Utils.findRequiredViewAsType(source, R.id.btn_help, "field 'btnHelp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so a double release fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnSettingTeacher = null;
    target.btnMultipleSelection = null;
    target.rvClassList = null;
    target.btnHelp = null;

    // Dropping the target reference lets the activity be released and arms the check above.
    this.target = null;
  }
}
