/* Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view), written from this app's calls:
   number wheels for the fields the type switches on, kept inside the range date (a start date outside it
   moves to its nearer end); confirm reports the picked Date. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar cur = Calendar.getInstance(), start, end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 0, 1, 0, 0, 0);
        end = options.endDate != null ? options.endDate : at(2100, 11, 31, 23, 59, 59);
        if (options.date != null) cur.setTimeInMillis(options.date.getTimeInMillis());
        if (cur.before(start)) cur.setTimeInMillis(start.getTimeInMillis());
        if (cur.after(end)) cur.setTimeInMillis(end.getTimeInMillis());
        cur.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            final int field = FIELDS[i];
            final String label = LABELS[i];
            NumberPicker p = addWheel(new NumberPicker(context));
            p.setWrapSelectorWheel(false);
            p.setFormatter(v -> (field == Calendar.MONTH ? v + 1 : v) + label);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                set(field, newVal);
                refresh();
            });
            pickers[i] = p;
        }
        refresh();
    }

    private static Calendar at(int y, int mo, int d, int h, int mi, int s) {
        Calendar c = Calendar.getInstance();
        c.set(y, mo, d, h, mi, s);
        return c;
    }

    /** Sets one field without letting a too-large day roll the month over. */
    private void set(int field, int value) {
        int day = cur.get(Calendar.DAY_OF_MONTH);
        cur.set(Calendar.DAY_OF_MONTH, 1);
        cur.set(field, value);
        if (field != Calendar.DAY_OF_MONTH)
            cur.set(Calendar.DAY_OF_MONTH, Math.min(day, cur.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    /** Narrows each field to what the range allows given the fields above it, and updates the wheels. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int f = FIELDS[i];
            int lo = atStart ? start.get(f) : cur.getActualMinimum(f);
            int hi = atEnd ? end.get(f) : cur.getActualMaximum(f);
            if (hi < lo) hi = lo;
            int v = Math.max(lo, Math.min(hi, cur.get(f)));
            set(f, v);
            NumberPicker p = pickers[i];
            if (p != null) {
                p.setMinValue(lo);
                p.setMaxValue(hi);
                p.setValue(v);
            }
            atStart &= v == start.get(f);
            atEnd &= v == end.get(f);
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(cur.getTime(), clickView);
    }
}
