/*
 * Connects the four view fields of a BaseAlbumListFragment to the views in its inflated layout,
 * and clears them again. The constructor looks up each id in source, checks its type and assigns
 * the field. unbind nulls the fields and the target.
 */
package com.cmcc.amazingclass.album.ui.fragemnt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaseAlbumListFragment_ViewBinding<T extends BaseAlbumListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BaseAlbumListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.baseRl = Utils.findRequiredViewAsType(source, R.id.base_rl, "field 'baseRl'", LinearLayout.class);
    target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
    target.rvRvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_rvAlbum, "field 'rvRvAlbum'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.baseRl = null;
    target.statusBarShadow = null;
    target.rvRvAlbum = null;
    target.smartRefreshLayout = null;

    this.target = null;
  }
}
