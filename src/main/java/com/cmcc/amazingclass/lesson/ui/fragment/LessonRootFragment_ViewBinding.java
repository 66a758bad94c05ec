/*
 * Connects LessonRootFragment's bottom bar and view pager fields to views in the inflated layout,
 * and unbind sets both fields and the stored target to null.
 */
package com.cmcc.amazingclass.lesson.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.NoScrollViewPager;
import com.cmcc.amazingclass.common.widget.bottom_bar.BottomBar;

public class LessonRootFragment_ViewBinding<T extends LessonRootFragment> implements Unbinder {

    protected T target;

    @UiThread
    public LessonRootFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Required lookups: a missing id or a wrong view type fails during binding.
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'bottomBar'", BottomBar.class);
        target.vpRootContent = Utils.findRequiredViewAsType(source, R.id.lesson_root_content, "field 'vpRootContent'",
                NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The target is cleared at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.bottomBar = null;
        target.vpRootContent = null;

        this.target = null;
    }
}
