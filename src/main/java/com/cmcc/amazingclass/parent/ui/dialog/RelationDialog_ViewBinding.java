/*
 * Connects RelationDialog's two text fields and its click handler to the inflated layout. The
 * constructor looks up each view by id and gives the three buttons debouncing listeners. All three
 * listeners call onViewClicked, which tells them apart by view id. unbind undoes all of this: it
 * clears the fields, detaches the listeners and drops the dialog reference, and it may run only
 * once.
 */
package com.cmcc.amazingclass.parent.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class RelationDialog_ViewBinding<T extends RelationDialog> implements Unbinder {
    protected T target;

    /**
     * Each button is kept here so that unbind can detach its listener. The field names stay
     * exactly as they are.
     */
    private View view2131296477;

    private View view2131296401;

    private View view2131296408;

    @UiThread
    public RelationDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_relation_list, "method 'onViewClicked'");
        view2131296477 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clean, "method 'onViewClicked'");
        view2131296401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        view2131296408 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is set to null at the end of this method, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.tvRelation = null;

        // Detaching the listeners stops the buttons from keeping the dialog reachable after
        // unbinding.
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;

        this.target = null;
    }
}
