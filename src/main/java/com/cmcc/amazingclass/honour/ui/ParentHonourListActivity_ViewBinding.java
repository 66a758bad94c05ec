/*
 * Binds the honour list activity's status bar, indicator, pager and two buttons to views found by
 * id under the given source, and clears them on unbind. Each lookup fails, naming the quoted
 * field, if the id is missing or its view has another type.
 */
package com.cmcc.amazingclass.honour.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ParentHonourListActivity_ViewBinding<T extends ParentHonourListActivity> implements Unbinder {
    /**
     * Holds the activity from construction until unbind; null afterwards.
     */
    protected T target;

    @UiThread
    public ParentHonourListActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Every id looked up here must exist in the source view, or binding stops at that field.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.btnHonourAll = Utils.findRequiredViewAsType(source, R.id.btn_honour_all, "field 'btnHonourAll'", Button.class);
        target.btnHonourAdd = Utils.findRequiredViewAsType(source, R.id.btn_honour_add, "field 'btnHonourAdd'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means an earlier unbind already ran, so a repeated call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields leaves the activity with no references to the views once it is
        // unbound.
        target.statusBarShadow = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.btnHonourAll = null;
        target.btnHonourAdd = null;

        // Cleared last, so the guard above catches any further unbind.
        this.target = null;
    }
}
