/*
 * Hides the soft keyboard when a touch goes down outside every EditText inside this layout. It
 * gathers descendant EditTexts when attached and again before each intercepted touch, and on
 * ACTION_DOWN tests the touch point against each one's visible rectangle. When no EditText
 * contains the point, the keyboard is hidden for this window and the list is dropped, to be
 * rebuilt on the next touch. The event is never consumed here; the parent's interception result is
 * returned unchanged.
 */
package com.cmcc.amazingclass.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 监听是否点击非EditText界面关闭输入法
 */

public class EditTextObserverLayout extends LinearLayout {

    private ArrayList<EditText> mEditTexts;

    public EditTextObserverLayout(Context context) {
        super(context);
    }

    public EditTextObserverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextObserverLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public EditTextObserverLayout(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        collectEditText(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the references to child views before detaching.
        clearEditText();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Collecting again on each touch picks up EditTexts added after attachment; the contains
        // check in collectEditText keeps repeats out.
        collectEditText(this);
        if (ev.getAction() == MotionEvent.ACTION_DOWN && shouldHideSoftInput(ev)) {
            hideSoftInput();
            clearEditText();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 当前view下的所有Edittext
     * @param view
     */
    private void collectEditText(View view) {
        if (mEditTexts == null) {
            mEditTexts = new ArrayList<>();
        }

        // Recurses through nested groups; an EditText is not a ViewGroup, so it reaches the second
        // branch.
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View v = parent.getChildAt(i);
                collectEditText(v);
            }
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            if (!mEditTexts.contains(editText)) {
                mEditTexts.add(editText);
            }
        }
    }

    private void clearEditText() {
        if (mEditTexts != null) {
            mEditTexts.clear();
            // Nulling the field lets collectEditText create a fresh list on its next call.
            mEditTexts = null;
        }
    }

    /**
     * 关闭输入法
     */
    private void hideSoftInput() {
        //隐藏输入法
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getApplicationContext()
                                                                                 .getSystemService(
                                                                                         Context.INPUT_METHOD_SERVICE);
        // Uses this layout's window token, so it hides the keyboard opened for the window holding
        // this layout.
        inputMethodManager.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * 是否应该隐藏输入法
     * @param ev
     * @return
     */
    private boolean shouldHideSoftInput(MotionEvent ev) {
        // With no EditText collected there is nothing to keep the keyboard for, so it is left
        // alone.
        if (mEditTexts == null || mEditTexts.isEmpty()) {
            return false;
        }

        // The rects below are in the window's coordinates, the touch in this layout's.
        int[] origin = new int[2];
        getLocationInWindow(origin);
        // Example: a layout origin of (0, 200) and a touch at (30, 40) within the layout give the
        // point (30, 240).
        int x = (int) ev.getX() + origin[0];
        int y = (int) ev.getY() + origin[1];
        Rect rect = new Rect();
        for (EditText editText : mEditTexts) {
            editText.getGlobalVisibleRect(rect);
            if (rect.contains(x, y)) {
                return false;
            }
        }
        return true;
    }
}
