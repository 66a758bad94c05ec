/*
 * Generic result callback carrying a status code, a message and a payload.
 */
package com.cmcc.amazingclass.lesson.listener;

public interface OnResultListener<T> {
    void onResult(int code, String msg, T result);
}
