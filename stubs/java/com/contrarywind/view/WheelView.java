/* Stand-in for Android-PickerView's WheelView (com.contrarywind.view), written from this app's calls: a platform
   NumberPicker showing the adapter's items; setCurrentItem may come before setAdapter; the listener gets the new index. */
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {
    private int currentItem;
    private boolean cyclic = true;
    private int count;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        setWrapSelectorWheel(cyclic);
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        if (count > 0) setValue(Math.max(0, Math.min(index, count - 1)));
    }

    public int getCurrentItem() {
        return count > 0 ? getValue() : currentItem;
    }

    /**
     * The multiplier is ignored here, whereas the library's WheelView uses it to change the gap
     * between rows.
     */
    public void setLineSpacingMultiplier(float multiplier) {
        // Row spacing is the platform picker's own.
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        count = adapter.getItemsCount();
        String[] texts = new String[Math.max(1, count)];
        texts[0] = "";
        for (int i = 0; i < count; i++) texts[i] = IPickerViewData.textOf(adapter.getItem(i));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(texts.length - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(cyclic);
        setCurrentItem(currentItem);
    }

    /**
     * The listener fires on every value step the platform picker reports, including mid-fling,
     * whereas the library reports the index once the wheel settles.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            currentItem = newVal;
            if (listener != null) listener.onItemSelected(newVal);
        });
    }
}
