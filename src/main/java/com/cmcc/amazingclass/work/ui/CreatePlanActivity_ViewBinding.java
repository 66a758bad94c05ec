/*
 * Binds the two parent-visibility views of CreatePlanActivity after the superclass has bound the
 * inherited form views, and clears them again on unbind. findRequiredViewAsType fails if either id
 * is missing from the layout.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class CreatePlanActivity_ViewBinding<T extends CreatePlanActivity> extends AddWorkActivity_ViewBinding<T> {
    @UiThread
    public CreatePlanActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.workParentVisibleRl = Utils.findRequiredViewAsType(source, R.id.work_parent_visible_rl, "field 'workParentVisibleRl'", RelativeLayout.class);
        target.workParentSwitch = Utils.findRequiredViewAsType(source, R.id.work_parent_switch, "field 'workParentSwitch'", Switch.class);
    }

    @Override
    public void unbind() {
        // The target is cast before super.unbind() runs, so this local copy can still clear the
        // two fields afterwards.
        CreatePlanActivity target = (CreatePlanActivity) this.target;
        super.unbind();

        target.workParentVisibleRl = null;
        target.workParentSwitch = null;
    }
}
