/*
 * Binds ShareDialog's five annotated view fields to views in the inflated layout. The constructor
 * finds each view, casts it, stores it and routes its clicks through a debouncing listener to
 * onViewClicked. Each view is also kept in a field of the binder, so that unbind can remove the
 * listeners after the dialog's own fields are nulled. unbind may be called only once and leaves
 * the binder with no target.
 */
package com.cmcc.amazingclass.common.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
    /**
     * Assigned in the constructor and nulled by unbind; null means the bindings are already
     * cleared.
     */
    protected T target;

    /**
     * Holds the watch view for listener removal; the next four fields hold the circle-of-friends,
     * dismiss, qq and qqkj views in the same way.
     */
    private View view2131296519;

    private View view2131296515;

    private View view2131296426;

    private View view2131296517;

    private View view2131296518;

    @UiThread
    public ShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not in source, with a message that names the field
        // and the method.
        view = Utils.findRequiredView(source, R.id.btn_share_watch, "field 'btnShareWatch' and method 'onViewClicked'");
        // castView checks the type, so a layout change to another view class surfaces here.
        target.btnShareWatch = Utils.castView(view, R.id.btn_share_watch, "field 'btnShareWatch'", LinearLayout.class);
        view2131296519 = view;
        // Debounced, so two taps in quick succession dispatch only one share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, store and listen sequence, for the QQ entry.
        view = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onViewClicked'");
        target.btnShareQq = Utils.castView(view, R.id.btn_share_qq, "field 'btnShareQq'", LinearLayout.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same sequence, for the WeChat moments entry.
        view = Utils.findRequiredView(source, R.id.btn_share_circle_of_friends, "field 'btnShareCircleOfFriends' and method 'onViewClicked'");
        target.btnShareCircleOfFriends = Utils.castView(view, R.id.btn_share_circle_of_friends, "field 'btnShareCircleOfFriends'", LinearLayout.class);
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same sequence, for the QQ zone entry.
        view = Utils.findRequiredView(source, R.id.btn_share_qqkj, "field 'btnShareQqkj' and method 'onViewClicked'");
        target.btnShareQqkj = Utils.castView(view, R.id.btn_share_qqkj, "field 'btnShareQqkj'", LinearLayout.class);
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The dismiss entry is a TextView; its click also goes to onViewClicked, which then only
        // dismisses.
        view = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'btnDismiss' and method 'onViewClicked'");
        target.btnDismiss = Utils.castView(view, R.id.btn_dismiss, "field 'btnDismiss'", TextView.class);
        view2131296426 = view;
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
        // Guards against a second unbind, which would otherwise hit the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the dialog's references to the bound views.
        target.btnShareWatch = null;
        target.btnShareQq = null;
        target.btnShareCircleOfFriends = null;
        target.btnShareQqkj = null;
        target.btnDismiss = null;

        // Uses the binder's own view copies, because the target's fields were cleared just above.
        view2131296519.setOnClickListener(null);
        view2131296519 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131296426.setOnClickListener(null);
        view2131296426 = null;

        // Clearing the target arms the guard for any repeated unbind call.
        this.target = null;
    }
}
