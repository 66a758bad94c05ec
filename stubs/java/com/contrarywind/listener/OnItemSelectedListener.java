/* Stand-in for Android-PickerView's wheel listener (com.contrarywind.listener), written from this app's calls. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
