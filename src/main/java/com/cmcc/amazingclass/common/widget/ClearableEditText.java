/*
 * Adds a tap-to-clear icon at the end of an editable text field. Each constructor runs init, which
 * picks the icon and hooks focus and text listeners that both call updateClearButton. That puts
 * the icon into, or takes it out of, the right compound-drawable slot whenever focus or content
 * changes. onTouchEvent then treats a finger lift over the icon's strip as a request to empty the
 * field.
 */
package com.cmcc.amazingclass.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text with a clear button at its end. The button shows while the field has focus and
 * text; tapping it empties the field. The layout's drawableRight is the button when
 * it gives one, else the platform's clear icon.
 */
public class ClearableEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the drawableRight
        // from the layout, with bounds already set.
        clearDrawable = drawables[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws with the bounds as given, so the fallback icon needs
            // explicit ones: a 40px text size gives a 48px square.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        }
        // A focus listener set later by a caller replaces this one, and the icon then stops
        // following focus.
        setOnFocusChangeListener((v, hasFocus) -> updateClearButton());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs once at construction, so a layout-supplied icon is removed until the field is
        // focused and holds text.
        updateClearButton();
    }

    private void updateClearButton() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the end slot changes; the other three drawables are passed back as they were.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // With width 600, right padding 20 and a 48px icon, taps from x 532 to 600 clear,
            // right padding included.
            int buttonStart = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= buttonStart && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
