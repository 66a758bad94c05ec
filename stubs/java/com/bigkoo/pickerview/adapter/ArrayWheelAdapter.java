/* Stand-in for Android-PickerView's ArrayWheelAdapter (com.bigkoo.pickerview.adapter), written from this app's calls. */
package com.bigkoo.pickerview.adapter;

import java.util.Collections;
import java.util.List;

/**
 * Counts and reads list items; a null list acts empty.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items == null ? Collections.<T>emptyList() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
