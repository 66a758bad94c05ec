/*
 * Binds four views of a CurrentSkillActivity by id: the constructor looks each one up under the
 * source view and writes the typed view into the target's field. unbind clears those fields and
 * drops the target, so a second unbind throws.
 */
package com.cmcc.amazingclass.skill.ui;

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

public class CurrentSkillActivity_ViewBinding<T extends CurrentSkillActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CurrentSkillActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the id is not found under source or the view is not of the requested type; the
    // quoted field name appears in that error.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.tabLayout = null;
    target.viewPage = null;
    target.btnSave = null;

    this.target = null;
  }
}
