/*
 * View binding for AlbumVisibleActivity: the constructor finds the toolbar, the three visibility
 * radio buttons and their group inside source and writes them into the activity's fields. unbind
 * nulls the same five fields and then detaches the target.
 */
package com.cmcc.amazingclass.album.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

/**
 * Activity绑定
 *
 * @param <T> 指定的绑定目标Activity
 */
public class AlbumVisibleActivity_ViewBinding<T extends AlbumVisibleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AlbumVisibleActivity_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.rbAllParentAndTeacher = Utils.findRequiredViewAsType(source, R.id.rb_all_parent_and_teacher, "field 'rbAllParentAndTeacher'", RadioButton.class);
        target.rbAllParent = Utils.findRequiredViewAsType(source, R.id.rb_all_parent, "field 'rbAllParent'", RadioButton.class);
        target.rbOnlyOneself = Utils.findRequiredViewAsType(source, R.id.rb_only_oneself, "field 'rbOnlyOneself'", RadioButton.class);
        target.rgAlbumVisible = Utils.findRequiredViewAsType(source, R.id.rg_album_visible, "field 'rgAlbumVisible'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBarShadow = null;
        target.rbAllParentAndTeacher = null;
        target.rbAllParent = null;
        target.rbOnlyOneself = null;
        target.rgAlbumVisible = null;

        // Clearing target last is what makes the check above reject repeat calls.
        this.target = null;
    }
}
