/*
 * Connects RelationPickDialog's wheel and title to the inflated layout, and routes clicks on the
 * title and the confirm button to onViewClicked through debouncing listeners. unbind clears both
 * fields and both listeners, and throws if it is called a second time.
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
import com.contrarywind.view.WheelView;

public class RelationPickDialog_ViewBinding<T extends RelationPickDialog> implements Unbinder {
    protected T target;

    private View view2131296540;

    private View view2131296408;

    @UiThread
    public RelationPickDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.wheelview = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelview'", WheelView.class);
        // btn_title is both a field and a click source. It is looked up once, then cast to
        // TextView; castView throws if the view has another type.
        view = Utils.findRequiredView(source, R.id.btn_title, "field 'btnTitle' and method 'onViewClicked'");
        target.btnTitle = Utils.castView(view, R.id.btn_title, "field 'btnTitle'", TextView.class);
        view2131296540 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The fields are cleared before the listeners are detached. Both are cleared before target
        // is set to null, which is what makes a second unbind throw.
        target.wheelview = null;
        target.btnTitle = null;

        view2131296540.setOnClickListener(null);
        view2131296540 = null;
        view2131296408.setOnClickListener(null);
        view2131296408 = null;

        this.target = null;
    }
}
