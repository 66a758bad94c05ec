/*
 * Wires the ten views of StudentReceiveMailDetailActivity into its package-visible fields by
 * looking up each id inside the given root view and casting it to the field's declared type.
 * unbind reverses this by nulling every field and dropping the target. Because target then becomes
 * null, the object can be unbound only once, and a second call throws.
 */
package com.cmcc.amazingclass.school.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class StudentReceiveMailDetailActivity_ViewBinding<T extends StudentReceiveMailDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; null means the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public StudentReceiveMailDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing under
    // source or the view is not of the expected type, so a layout change surfaces here at bind
    // time.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tv_date_1, "field 'tvDate1'", TextView.class);
    target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date_2, "field 'tvDate2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnFold = Utils.findRequiredViewAsType(source, R.id.btn_fold, "field 'btnFold'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnHint = Utils.findRequiredViewAsType(source, R.id.btn_hint, "field 'btnHint'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise write to a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the activity's view references so it no longer holds the view tree after unbinding.
    target.statusBarShadow = null;
    target.tvDate1 = null;
    target.tvDate2 = null;
    target.tvContent = null;
    target.btnFold = null;
    target.magicIndicator = null;
    target.appbarLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.btnHint = null;

    // Marks the binding as cleared for the guard above.
    this.target = null;
  }
}
