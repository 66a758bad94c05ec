/*
 * ButterKnife binder for the read-only class screen that fills its five @BindView fields from the
 * view and nulls them on unbind.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrdinaryTeacherSettingActivity_ViewBinding<T extends OrdinaryTeacherSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrdinaryTeacherSettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and the error names the
    // field.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", CircleImageView.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.btnExitClass = Utils.findRequiredViewAsType(source, R.id.btn_exit_class, "field 'btnExitClass'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so the views can be freed, and the activity must not use them after
    // this.
    target.statusBarShadow = null;
    target.imgClassIcon = null;
    target.tvGradeName = null;
    target.tvClassName = null;
    target.btnExitClass = null;

    this.target = null;
  }
}
