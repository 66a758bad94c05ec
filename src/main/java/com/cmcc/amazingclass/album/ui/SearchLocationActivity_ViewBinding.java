/*
 * Binds the location search screen's four views into its fields and clears them in unbind. Each
 * lookup throws IllegalStateException naming the field if the id is missing or the view is of the
 * wrong type, and a second unbind throws as well.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;

public class SearchLocationActivity_ViewBinding<T extends SearchLocationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchLocationActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", LoginStatusBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.statusBar = null;
    target.etSearch = null;
    target.toolbar = null;
    target.rvLocation = null;

    // Nulled last so the guard above trips on any later call.
    this.target = null;
  }
}
