/* Stand-in for Android-PickerView's shared picker settings (com.bigkoo.pickerview.configure), written from this
   app's calls: the builders' setters fill these, the picker dialog reads them. */
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "", cancelText = "取消", submitText = "确定";
    public int titleColor = Color.BLACK, submitColor = 0xFF057DFF, cancelColor = 0xFF057DFF;
    public int titleBgColor = 0xFFF5F5F5, dividerColor = 0xFFD5D5D5, textColorCenter = 0xFF2A2A2A;
    public int contentTextSize = 18;
    public float lineSpacingMultiplier = 1.6f;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }

    /** Self-typed base of the two builders, holding the setters they share. */
    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        protected final PickerOptions options;

        protected Builder(Context context) {
            options = new PickerOptions(context);
        }

        public B setTitleText(String text) { options.titleText = text; return (B) this; }
        public B setCancelText(String text) { options.cancelText = text; return (B) this; }
        public B setSubmitText(String text) { options.submitText = text; return (B) this; }
        public B setTitleColor(int color) { options.titleColor = color; return (B) this; }
        public B setSubmitColor(int color) { options.submitColor = color; return (B) this; }
        public B setCancelColor(int color) { options.cancelColor = color; return (B) this; }
        public B setTitleBgColor(int color) { options.titleBgColor = color; return (B) this; }
        public B setDividerColor(int color) { options.dividerColor = color; return (B) this; }
        public B setTextColorCenter(int color) { options.textColorCenter = color; return (B) this; }
        public B setContentTextSize(int size) { options.contentTextSize = size; return (B) this; }
        public B setLineSpacingMultiplier(float m) { options.lineSpacingMultiplier = m; return (B) this; }
    }
}
