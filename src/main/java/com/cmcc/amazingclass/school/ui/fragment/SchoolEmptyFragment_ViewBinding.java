/*
 * Connects SchoolEmptyFragment to its layout. The constructor assigns the status bar field and
 * attaches a debouncing click listener on the start button that calls onViewClicked. unbind
 * reverses both steps and can run only once.
 */
package com.cmcc.amazingclass.school.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;

public class SchoolEmptyFragment_ViewBinding<T extends SchoolEmptyFragment> implements Unbinder {
    protected T target;

    /**
     * Keeps the start button so unbind can remove its listener.
     */
    private View view2131296522;

    @UiThread
    public SchoolEmptyFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or has the wrong type. The quoted text
        // names the field in that error.
        target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", MainStatusBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
        view2131296522 = view;
        // DebouncingOnClickListener ignores taps that come too close together, so onViewClicked
        // does not open the activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.statusBar = null;

        view2131296522.setOnClickListener(null);
        view2131296522 = null;

        this.target = null;
    }
}
