/*
 * Reports download progress as total and current, then the path or the exception.
 */
package com.cmcc.amazingclass.lesson.listener;

public interface OnFileDownloadListener {
    void onLoading(long total, long current);
    void onSuccess(String path);
    void onFailure(Exception e);
}
