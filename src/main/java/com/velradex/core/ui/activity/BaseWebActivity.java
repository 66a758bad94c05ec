/*
 * Sets up the subclass's DWebView and passes its page events on to a listener.
 * BaseActivity.onCreate calls initViews after binding the views, so setWebView can return a bound
 * view. A flag is cleared when a page starts and set by a main-frame error; onPageFinished reads
 * it to decide whether onPageSuccess follows. onDestroy stops and destroys the web view before the
 * base class unbinds the views.
 */
package com.velradex.core.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velradex.core.ui.web.WebClientListnenr;

import wendu.dsbridge.DWebView;

/**
 * A screen around one web view, which the subclass names in setWebView. Page events go to the
 * listener from setClientListnenr, which may be null.
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected DWebView mWebView;
    private WebClientListnenr mClientListnenr;
    /**
     * Only a main-frame error sets this. A load that failed still gets onPageFinished, but it gets
     * no onPageSuccess.
     */
    private boolean mPageFailed;

    public abstract DWebView setWebView();

    public abstract WebClientListnenr setClientListnenr();

    @Override
    protected void initViews() {
        super.initViews();
        mWebView = setWebView();
        mClientListnenr = setClientListnenr();
        // With no web view, the listener is kept but no client is installed, so it gets no events;
        // loadUrl and onDestroy then do nothing.
        if (mWebView == null) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        // Pages run script and may use DOM storage, and wide viewport with overview mode scales
        // the page's layout width to fit the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resetting the flag on each start keeps the previous page's failure from blocking
                // this page's success.
                mPageFailed = false;
                if (mClientListnenr != null) {
                    mClientListnenr.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mClientListnenr != null) {
                    mClientListnenr.onPageFinished(view, url);
                    if (!mPageFailed) {
                        mClientListnenr.onPageSuccess(view, url);
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mClientListnenr != null) {
                    mClientListnenr.shouldOverrideUrlLoading(view, url);
                }
                // Returning false lets the web view load the URL itself, so the listener is only
                // told about it and cannot cancel it.
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for images, scripts and other subresources are ignored, so the page can
                // still count as a success.
                if (!request.isForMainFrame()) {
                    return;
                }
                mPageFailed = true;
                if (mClientListnenr != null) {
                    mClientListnenr.onPageFailed(view, String.valueOf(error.getErrorCode()));
                }
            }
        });
    }

    public void loadUrl(String url) {
        // A null URL is ignored, as is any call before initViews or after onDestroy.
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Nulling the field after destroy makes any later loadUrl a no-op.
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
