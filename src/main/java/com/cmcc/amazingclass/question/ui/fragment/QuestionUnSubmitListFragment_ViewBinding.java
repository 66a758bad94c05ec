/*
 * Binds the fragment's list and remind-button fields to views found in the inflated source. unbind
 * nulls both fields and drops the target, so each instance can be unbound once.
 */
package com.cmcc.amazingclass.question.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;

public class QuestionUnSubmitListFragment_ViewBinding<T extends QuestionUnSubmitListFragment>
        implements Unbinder {
    protected T target;

    @UiThread
    public QuestionUnSubmitListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type. The
        // quoted field name appears in that error.
        target.rvSubmitList = Utils.findRequiredViewAsType(source, R.id.rv_submit_list, "field 'rvSubmitList'", RecyclerView.class);
        target.btnRemind = Utils.findRequiredViewAsType(source, R.id.btn_remind, "field 'btnRemind'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvSubmitList = null;
        target.btnRemind = null;

        this.target = null;
    }
}
