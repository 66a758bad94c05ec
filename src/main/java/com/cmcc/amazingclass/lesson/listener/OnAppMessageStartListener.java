/*
 * Callback that asks its receiver to start the app message web page.
 */
package com.cmcc.amazingclass.lesson.listener;

public interface OnAppMessageStartListener {
    void onStartAppMessageWeb();
}
