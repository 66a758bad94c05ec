/*
 * Wires each view field of a FamilyShowDetailActivity to its view in a layout, and later clears
 * those fields. The constructor looks up every view by its resource id in the given root view,
 * checks that it has the field's type, and stores it on the target. unbind sets every one of those
 * fields back to null and then drops the target, so it works only once per instance.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyShowDetailActivity_ViewBinding<T extends FamilyShowDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FamilyShowDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // If the id is missing or the view has a different type, the lookup fails here with the
        // quoted field name in the error, so the field is never left silently null.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.shareToClass = Utils.findRequiredViewAsType(source, R.id.share_to_class, "field 'shareToClass'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.uploader = Utils.findRequiredViewAsType(source, R.id.uploader, "field 'uploader'", TextView.class);
        target.awardFamilyMedal = Utils.findRequiredViewAsType(source, R.id.award_family_medal, "field 'awardFamilyMedal'", Button.class);
        target.bottomLn = Utils.findRequiredViewAsType(source, R.id.bottom_ln, "field 'bottomLn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call lands here because the first call cleared the target, so the owner must
        // unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.head = null;
        target.name = null;
        target.shareToClass = null;
        target.content = null;
        target.nineGridView = null;
        target.uploader = null;
        target.awardFamilyMedal = null;
        target.bottomLn = null;

        // Clearing this reference releases the binder's hold on the activity and arms the check
        // above.
        this.target = null;
    }
}
