/*
 * Builds a title-less dialog, inflates and binds the subclass layout, then runs initViews,
 * initEvents and initDatas in that order once the view exists. setupDialog comes later, in
 * onActivityCreated. The bindings are released in onDestroyView.
 */
package com.velradex.core.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A dialog fragment with the layout obtainCreateViewID names. setupDialog shapes the window
 * (size, gravity, background) once the layout is in it.
 */
public abstract class BaseDialog extends DialogFragment {

    private Unbinder mUnbinder;
    private View mRootView;

    protected abstract int obtainCreateViewID();

    protected abstract void setupDialog(Dialog dialog);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before any content is set, so this is done right
        // after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached to the container because DialogFragment itself puts the
        // returned view into the dialog.
        View view = inflater.inflate(obtainCreateViewID(), container, false);
        mRootView = view;
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initEvents(view);
        initDatas();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment is not shown as a dialog, and setupDialog is then
        // skipped.
        if (getDialog() != null) {
            setupDialog(getDialog());
        }
    }

    protected View findView(int id) {
        // Returns null if onCreateView has not run yet.
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    protected void initViews(View view) {
    }

    protected void initEvents(View view) {
    }

    protected void initDatas() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            // Nulling the field afterwards stops a second onDestroyView from unbinding again.
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
