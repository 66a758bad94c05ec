/*
 * ButterKnife binder that fills the setting screen's nine @BindView fields from the inflated view
 * and clears them again on unbind. The constructor needs the layout already in place, because
 * every lookup needs its view present.
 */
package com.cmcc.amazingclass.classes.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainTeacherSettingActivity_ViewBinding<T extends MainTeacherSettingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainTeacherSettingActivity_ViewBinding(T target, View source) {
    // The target is kept so that unbind clears the same activity. It becomes null afterwards to
    // mark the binding as released.
    this.target = target;

    // Each lookup finds the view by id and casts it. A missing id or a wrong type fails here with
    // the quoted field name, so the layout and the field types must match.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.imgClassIcon = Utils.findRequiredViewAsType(source, R.id.img_class_icon, "field 'imgClassIcon'", CircleImageView.class);
    target.btnClassIcon = Utils.findRequiredViewAsType(source, R.id.btn_class_icon, "field 'btnClassIcon'", RelativeLayout.class);
    target.tvGradeName = Utils.findRequiredViewAsType(source, R.id.tv_grade_name, "field 'tvGradeName'", TextView.class);
    target.btnGradeName = Utils.findRequiredViewAsType(source, R.id.btn_grade_name, "field 'btnGradeName'", LinearLayout.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.btnClassName = Utils.findRequiredViewAsType(source, R.id.btn_class_name, "field 'btnClassName'", LinearLayout.class);
    target.btnExitClass = Utils.findRequiredViewAsType(source, R.id.btn_exit_class, "field 'btnExitClass'", TextView.class);
    target.btnDisClass = Utils.findRequiredViewAsType(source, R.id.btn_dis_class, "field 'btnDisClass'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be freed along with the layout, and the activity must not
    // touch them after this.
    target.statusBarShadow = null;
    target.imgClassIcon = null;
    target.btnClassIcon = null;
    target.tvGradeName = null;
    target.btnGradeName = null;
    target.tvClassName = null;
    target.btnClassName = null;
    target.btnExitClass = null;
    target.btnDisClass = null;

    this.target = null;
  }
}
