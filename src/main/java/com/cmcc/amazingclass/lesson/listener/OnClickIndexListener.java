/*
 * Generic callback giving the clicked position together with its item.
 */
package com.cmcc.amazingclass.lesson.listener;

public interface OnClickIndexListener<T> {
    void onIndex(int position, T item);
}
