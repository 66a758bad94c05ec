/*
 * Binds the four view fields of a SendMailActivity to views found under a root view, and clears
 * them again. The constructor requires each id to exist with the expected type, so a layout
 * mismatch fails at bind time. unbind nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SendMailActivity_ViewBinding<T extends SendMailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SendMailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.btnSendMail = Utils.findRequiredViewAsType(source, R.id.btn_send_mail, "field 'btnSendMail'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.cp_content, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.btnSendMail = null;
    target.magicIndicator = null;
    target.viewPager = null;

    this.target = null;
  }
}
