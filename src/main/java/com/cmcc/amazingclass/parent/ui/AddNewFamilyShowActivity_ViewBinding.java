/*
 * ButterKnife binding for AddNewFamilyShowActivity: the constructor looks up each view by id in
 * source and assigns it to the activity's @BindView field, failing if a view is missing or of the
 * wrong type. unbind sets those fields back to null and drops the target.
 */
package com.cmcc.amazingclass.parent.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class AddNewFamilyShowActivity_ViewBinding<T extends AddNewFamilyShowActivity> implements Unbinder {
    /**
     * Null after unbind, which is how a second unbind is detected.
     */
    protected T target;

    @UiThread
    public AddNewFamilyShowActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.childName = Utils.findRequiredViewAsType(source, R.id.child_name, "field 'childName'", TextView.class);
        target.inputEdit = Utils.findRequiredViewAsType(source, R.id.input_edit, "field 'inputEdit'", EditText.class);
        target.inputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inputNum'", TextView.class);
        target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.statusBarShadow = null;
        target.childName = null;
        target.inputEdit = null;
        target.inputNum = null;
        target.rvPhotos = null;

        this.target = null;
    }
}
