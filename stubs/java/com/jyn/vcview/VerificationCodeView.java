/* Stand-in for VerificationCodeView (com.jyn.vcview), written from this app's calls: a digit-only EditText drawn as a
   row of boxes, one digit per box (android:maxLength sets how many, 6 by default); filling the last box reports
   the whole code to the listener. cleanData() empties it. */
package com.jyn.vcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

public class VerificationCodeView extends EditText {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    private final Paint box = new Paint(Paint.ANTI_ALIAS_FLAG), digit = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int count;
    private final float dp;
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = context.getResources().getDisplayMetrics().density;
        // This stub takes the box count from android:maxLength and always limits input to digits.
        // The library's view takes both from its own vcv_et_number and vcv_et_inputType
        // attributes.
        count = attrs == null ? 6 : Math.max(1, attrs.getAttributeIntValue(ANDROID, "maxLength", 6));
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        setCursorVisible(false);
        setBackground(null);
        box.setStyle(Paint.Style.STROKE);
        box.setStrokeWidth(dp);
        digit.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int c, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int c) { }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == count && listener != null) listener.onComplete(s.toString());
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public void cleanData() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight(), h = getHeight() - getPaddingTop() - getPaddingBottom();
        float gap = 8 * dp, side = Math.min(h, (w - gap * (count - 1)) / count);
        float left = getPaddingLeft() + (w - side * count - gap * (count - 1)) / 2, top = getPaddingTop() + (h - side) / 2;
        CharSequence text = getText();
        digit.setTextSize(side * 0.5f);
        digit.setColor(getCurrentTextColor());
        for (int i = 0; i < count; i++) {
            float x = left + i * (side + gap);
            // Box colours are fixed in this stub: blue for the next empty box while focused, grey
            // otherwise. The library's view takes its box backgrounds from its attributes.
            box.setColor(i == text.length() && isFocused() ? 0xFF45A5FF : 0xFFCCCCCC);
            canvas.drawRect(x, top, x + side, top + side, box);
            if (i < text.length())
                canvas.drawText(String.valueOf(text.charAt(i)), x + side / 2, top + side / 2 - (digit.descent() + digit.ascent()) / 2, digit);
        }
    }
}
