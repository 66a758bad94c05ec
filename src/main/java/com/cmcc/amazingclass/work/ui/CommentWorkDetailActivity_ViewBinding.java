/*
 * Binds CommentWorkDetailActivity's status bar, count text and pager from the inflated layout, and
 * nulls them in unbind. Utils fails the constructor if a required view is missing or has the wrong
 * type.
 */
package com.cmcc.amazingclass.work.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class CommentWorkDetailActivity_ViewBinding<T extends CommentWorkDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public CommentWorkDetailActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.statusBarShadow = Utils.findRequiredViewAsType(source, R.id.status_bar_shadow, "field 'statusBarShadow'", MainStatusBar.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.statusBarShadow = null;
        target.tvCommentNum = null;
        target.vpContent = null;
        // Clearing target is what arms the guard above for a repeat call.
        this.target = null;
    }
}
