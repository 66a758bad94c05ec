/*
 * Generic callback that delivers a position, a View and an item of type T together.
 */
package com.cmcc.amazingclass.work.listener;

import android.view.View;

public interface OnWindowShowLocationListener<T> {
    public void onResult(int position, View view, T t);
}
