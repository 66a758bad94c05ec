/*
 * Binds SkillModleListActivity's status bar, two section titles and two lists to their fields, and
 * unbind clears them and the target.
 */
package com.cmcc.amazingclass.skill.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SkillModleListActivity_ViewBinding<T extends SkillModleListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SkillModleListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Any missing id or wrong view type throws, naming the field from the quoted description.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvListTitleLesson = Utils.findRequiredViewAsType(source, R.id.tv_list_title_lesson, "field 'tvListTitleLesson'", TextView.class);
    // The ids do not follow the field names: rv_class_models fills rvLessonList and
    // rv_commend_models fills rvSchoolModels, so a layout change must keep these pairs.
    target.rvLessonList = Utils.findRequiredViewAsType(source, R.id.rv_class_models, "field 'rvLessonList'", RecyclerView.class);
    target.tvListTitleSchool = Utils.findRequiredViewAsType(source, R.id.tv_list_title_school, "field 'tvListTitleSchool'", TextView.class);
    target.rvSchoolModels = Utils.findRequiredViewAsType(source, R.id.rv_commend_models, "field 'rvSchoolModels'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tvListTitleLesson = null;
    target.rvLessonList = null;
    target.tvListTitleSchool = null;
    target.rvSchoolModels = null;

    this.target = null;
  }
}
