/* Stand-in for Android-PickerView's wheel item text interface (com.contrarywind.interfaces), written from
   this app's calls: a list item that implements it shows getPickerViewText() on a wheel, others show toString(). */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();

    static String textOf(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }
}
