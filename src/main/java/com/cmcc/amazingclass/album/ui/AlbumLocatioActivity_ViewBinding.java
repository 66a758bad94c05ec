/*
 * View binding for AlbumLocatioActivity: the constructor finds the toolbar and the location list
 * inside source and writes them into the activity's fields, and unbind clears those fields.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * Activity绑定
 *
 * @param <T> 指定的绑定目标Activity
 */
public class AlbumLocatioActivity_ViewBinding<T extends AlbumLocatioActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumLocatioActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Throws if the id is absent or the view has another type; the quoted text names the field
        // in that error.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.rvLocation = Utils.findRequiredViewAsType(source, R.id.rv_location, "field 'rvLocation'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.rvLocation = null;

        this.target = null;
    }
}
