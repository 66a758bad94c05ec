/* Stand-in for Android-PickerView's time callback (com.bigkoo.pickerview.listener), written from this app's calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
