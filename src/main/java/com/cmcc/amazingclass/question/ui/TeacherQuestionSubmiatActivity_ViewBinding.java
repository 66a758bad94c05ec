/*
 * Fills the status bar, pager and tab indicator fields of TeacherQuestionSubmiatActivity by id
 * from the root view, and nulls them on unbind. A missing view or a wrong widget type fails during
 * construction. Unbinding twice throws, because the first unbind clears target.
 */
package com.cmcc.amazingclass.question.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TeacherQuestionSubmiatActivity_ViewBinding<T extends TeacherQuestionSubmiatActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeacherQuestionSubmiatActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.vpContent = null;
    target.magicIndicator = null;

    this.target = null;
  }
}
