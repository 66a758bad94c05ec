/*
 * Fires onDoubleClick when two clicks arrive within one second; lastClickTime is static, so clicks
 * on any view through any instance count toward the same pair.
 */
package com.cmcc.amazingclass.common.widget;

import android.view.View;

public abstract class DoubleClickListener implements View.OnClickListener {
    private static final long DOUBLE_TIME = 1000;
    private static long lastClickTime = 0;

    public abstract void onDoubleClick(View v);

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < DOUBLE_TIME){
            onDoubleClick(v);
            lastClickTime = 0;
        } else {
            lastClickTime = currentTimeMillis;
        }
    }
}
