/*
 * Wires an album detail screen's views into the fields of its activity and later detaches them.
 * The constructor looks each view up by id under the given root view and assigns it, typed, to the
 * matching field; unbind nulls those same fields and then drops the target. Construct it once the
 * layout exists, then unbind once; a second unbind throws.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.weiget.albumview.ClassAlbumDetailView;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * T is bounded by BaseClassAlbumDetailActivity, so the binder can be typed to any subclass of it.
 */
public class BaseClassAlbumDetailActivity_ViewBinding<T extends BaseClassAlbumDetailActivity> implements
    Unbinder {
  protected T target;

  @UiThread
  public BaseClassAlbumDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view found is of another type.
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow,
        "field 'statusBarShadow'", MainStatusBar.class);
    target.classAlbumDetailView = Utils.findRequiredViewAsType(source, R.id.class_album_detail_view,
        "field 'classAlbumDetailView'", ClassAlbumDetailView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llNewComment = Utils.findRequiredViewAsType(source, R.id.ll_new_comment, "field 'llNewComment'", LinearLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBarShadow = null;
    target.classAlbumDetailView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.llNewComment = null;
    target.appbarLayout = null;
    target.tabLayout = null;
    target.mCoordinatorLayout = null;

    // Clearing target last is what arms the guard above for any later call.
    this.target = null;
  }
}
