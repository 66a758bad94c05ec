/*
 * Binds BottomShareDialog's five annotated view fields to views in the inflated layout. Each
 * view's clicks go through a debouncing listener to onViewClicked. The constructor does all
 * finding and wiring, and it keeps each view in a field of its own so that unbind can later detach
 * the listener. unbind clears the target's fields, the listeners and the target, and it may run
 * only once.
 */
package com.cmcc.amazingclass.common.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class BottomShareDialog_ViewBinding<T extends BottomShareDialog> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
     */
    protected T target;

    /**
     * Holds the wx view so unbind can remove its listener after the target's field is nulled; the
     * next four fields hold the qq, pyq, qqkj and clean views in the same way.
     */
    private View view2131296520;

    private View view2131296517;

    private View view2131296516;

    private View view2131296518;

    private View view2131296401;

    @UiThread
    public BottomShareDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source; the description string names
        // the field and method in that failure message.
        view = Utils.findRequiredView(source, R.id.btn_share_wx, "field 'btnShareWx' and method 'onViewClicked'");
        // castView checks that the found view really is a LinearLayout before it is assigned to
        // the dialog's field.
        target.btnShareWx = Utils.castView(view, R.id.btn_share_wx, "field 'btnShareWx'", LinearLayout.class);
        view2131296520 = view;
        // The Butter Knife debouncing listener drops a click that follows another too closely, so
        // a quick double tap does not start two shares.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, store and listen sequence as above, applied to the QQ entry.
        view = Utils.findRequiredView(source, R.id.btn_share_qq, "field 'btnShareQq' and method 'onViewClicked'");
        target.btnShareQq = Utils.castView(view, R.id.btn_share_qq, "field 'btnShareQq'", LinearLayout.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence again, applied to the WeChat moments entry.
        view = Utils.findRequiredView(source, R.id.btn_share_pyq, "field 'btnSharePyq' and method 'onViewClicked'");
        target.btnSharePyq = Utils.castView(view, R.id.btn_share_pyq, "field 'btnSharePyq'", LinearLayout.class);
        view2131296516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same sequence, applied to the QQ zone entry.
        view = Utils.findRequiredView(source, R.id.btn_share_qqkj, "field 'btnShareQqkj' and method 'onViewClicked'");
        target.btnShareQqkj = Utils.castView(view, R.id.btn_share_qqkj, "field 'btnShareQqkj'", LinearLayout.class);
        view2131296518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The clean button is cast to Button, unlike the four LinearLayout share entries; its
        // click still reaches onViewClicked, which only dismisses.
        view = Utils.findRequiredView(source, R.id.btn_clean, "field 'btnClean' and method 'onViewClicked'");
        target.btnClean = Utils.castView(view, R.id.btn_clean, "field 'btnClean'", Button.class);
        view2131296401 = view;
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
        // A second unbind call throws here instead of failing later on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops the dialog's references to the bound views.
        target.btnShareWx = null;
        target.btnShareQq = null;
        target.btnSharePyq = null;
        target.btnShareQqkj = null;
        target.btnClean = null;

        // Listeners are removed through the binder's own view copies, because the target's fields
        // were just nulled.
        view2131296520.setOnClickListener(null);
        view2131296520 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        view2131296516.setOnClickListener(null);
        view2131296516 = null;
        view2131296518.setOnClickListener(null);
        view2131296518 = null;
        view2131296401.setOnClickListener(null);
        view2131296401 = null;

        // Nulling the target is what makes any later unbind call hit the check above.
        this.target = null;
    }
}
