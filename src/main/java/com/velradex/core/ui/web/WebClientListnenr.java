/*
 * Callbacks through which a web view client reports page start, page finish, URL overrides,
 * success and failure, each with the WebView involved.
 */
package com.velradex.core.ui.web;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebClientListnenr{
    public void onPageStarted(WebView webView, String s, Bitmap bitmap);

    public void onPageFinished(WebView webView,String statusCode);

    public void shouldOverrideUrlLoading(WebView webView,String url);

    public void onPageSuccess(WebView webView, String url);

    public void onPageFailed(WebView webView, String errorCode);
}
