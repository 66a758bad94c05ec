/*
 * Binds ChooseClassActivity's status bar and expandable list from the inflated layout, and nulls
 * them again in unbind. Utils fails the constructor if either view is missing or has the wrong
 * type.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class ChooseClassActivity_ViewBinding<T extends ChooseClassActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseClassActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.expandableListView = Utils.findRequiredViewAsType(source, R.id.suyuan_expanLv, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.statusBarShadow = null;
        target.expandableListView = null;
        // Clearing target here is what makes the guard above fire on a repeat call.
        this.target = null;
    }
}
