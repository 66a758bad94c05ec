/*
 * Connects the views in ClassDetailActivity's layout to its @BindView fields, and later releases
 * them. The constructor looks up each id under the given root view and assigns it to the matching
 * field. unbind sets the same fields to null so the activity no longer holds the views. After
 * unbind, this instance cannot be used again.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassDetailActivity_ViewBinding<T extends ClassDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClassDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view is of another type, and the
    // quoted field name appears in the error message.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", CircleImageView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassMainTeacher = Utils.findRequiredViewAsType(source, R.id.tv_class_main_teacher, "field 'tvClassMainTeacher'", TextView.class);
    target.tvStudentNum = Utils.findRequiredViewAsType(source, R.id.tv_student_num, "field 'tvStudentNum'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpScore = Utils.findRequiredViewAsType(source, R.id.vp_score, "field 'vpScore'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here. The stored target is cleared before the fields so that this
    // check catches any repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBarShadow = null;
    target.imgClassIcon = null;
    target.tvClassName = null;
    target.tvClassMainTeacher = null;
    target.tvStudentNum = null;
    target.tabLayout = null;
    target.vpScore = null;
  }
}
