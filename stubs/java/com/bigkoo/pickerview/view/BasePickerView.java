/* Stand-in for Android-PickerView's picker dialog base (com.bigkoo.pickerview.view), written from this app's calls:
   a bottom dialog with a cancel / title / confirm bar over a row of wheels; confirm hands the choice to the callback
   together with the view given to show(View). */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Always shows the picker in a bottom Dialog with no slide animation, whereas Android-PickerView
 * by default lays its picker over the activity's own content and uses a dialog only when asked.
 * The wheels here are platform NumberPickers, which take the centre text colour and content size
 * only on Android 10 (API 29) and later, while the library's own wheels apply them on every
 * version.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    protected final LinearLayout wheels;
    private final Dialog dialog;
    private View clickView;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(options.cancelText, options.cancelColor, 0);
        TextView title = barText(options.titleText, options.titleColor, 1);
        TextView submit = barText(options.submitText, options.submitColor, 0);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            returnData(clickView);
        });
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(submit);
        root.addView(bar, new LinearLayout.LayoutParams(-1, (int) (44 * dp)));
        View divider = new View(context);
        divider.setBackgroundColor(options.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(-1, Math.max(1, (int) dp)));
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        int pad = (int) (12 * dp);
        wheels.setPadding(pad, pad, pad, pad);
        root.addView(wheels, new LinearLayout.LayoutParams(-1, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView barText(String text, int color, int weight) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, weight == 0 ? 15 : 17);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, 0, pad, 0);
        tv.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -1, weight));
        return tv;
    }

    /** Adds a wheel that takes an equal share of the row, styled from the options. */
    protected <W extends NumberPicker> W addWheel(W wheel) {
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.contentTextSize,
                    context.getResources().getDisplayMetrics()));
        }
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Reports the current choice to the builder's callback. */
    protected abstract void returnData(View clickView);

    public void show() {
        show(null);
    }

    public void show(View v) {
        clickView = v;
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
