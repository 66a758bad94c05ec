/*
 * Shows a web page under a toolbar with back, close and share buttons, and lets page scripts call
 * into the app through two bridge objects. The static startAty methods put title, url and flags
 * into a Bundle and start one of the concrete subclasses. initViews reads the same keys back,
 * registers the bridges, loads the url and sets which buttons are visible. Share data comes from
 * the intent extras, unless the page has sent its own through setShareParameter, which then takes
 * precedence. NetApi.request relies on networkPersenter, which each subclass assigns in onCreate.
 */
package com.cmcc.amazingclass.common.ui.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.BaseNetworkPersenter;
import com.cmcc.amazingclass.common.share.ShareBuilder;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velradex.core.ui.activity.BaseWebActivity;
import com.velradex.core.ui.web.WebClientListnenr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public abstract class BaseMessageWebActivity extends BaseWebActivity {

    /**
     * Intent extra keys: startAty writes them and initViews reads them back, so both sides must
     * use these same constants.
     */
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DESCR = "key_descr";
    public static final String KEY_URL = "key_url";
    public static final String KEY_THUMB_IMAGE = "key_thumb_image";
    public static final String KEY_IS_HOLDER_SHARE = "key_is_holder_share";
    /**
     * Controls whether the close button is shown.
     */
    public static final String KEY_IS_HOLDER_DELETE = "key_is_holder_delete";

    /**
     * 站内链接
     */
    public static final int LINK_TYPE_INTERIOR = 1;
    /**
     * 站外链接
     */
    public static final int LINK_TYPE_EXTERIOR = 2;
    public static final int LINK_TYPE_COVER_SHARE = 3;

    protected String title;
    protected String descr;
    protected String url;
    protected String thumbImage;
    /**
     * Read from the plain "type" extra, 0 when absent, and passed unchanged to
     * ShareDialog.newInstance.
     */
    protected int showShareType;

    /**
     * Filled by the generated view binding; these fields are null before binding and after unbind.
     */
    @BindView(R.id.web_message)
    DWebView webMessage;
    @BindView(R.id.view_tool_bar_status)
    View viewToolBarStatus;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.btn_share)
    ImageView btnShare;

    protected boolean isHolderShare;
    protected boolean isHolderDelete;

    /**
     * Shows the loading indicator while a page loads and sends every intercepted link back through
     * loadUrl.
     */
    private WebClientListnenr webClientListnenr = new WebClientListnenr() {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap mBitmap) {
            showLoading();
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            stopLoading();
        }

        @Override
        public void onPageFailed(WebView webView, String url) {
        }

        @Override
        public void onPageSuccess(WebView webView, String url) {
        }

        @Override
        public void shouldOverrideUrlLoading(WebView webView, String url) {
            loadUrl(url);
        }
    };

    /**
     * Share data the page sent through setShareParameter; null until then, and once set it
     * overrides the intent extras in showShareDialog.
     */
    private WebShareBean h5SetWebShareBean;

    /**
     * Assigned by each subclass in onCreate; NetApi.request forwards page network calls to it.
     */
    protected BaseNetworkPersenter networkPersenter;

    /**
     * Hands the base class the listener and web view that it wires up.
     */
    @Override
    public WebClientListnenr setClientListnenr() {
        return this.webClientListnenr;
    }

    @Override
    public DWebView setWebView() {
        return webMessage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        Intent intent = getIntent();
        // Requires the intent to carry extras, which every startAty overload supplies; string keys
        // that were never put read as null.
        title = intent.getExtras().getString(KEY_TITLE);
        url = intent.getExtras().getString(KEY_URL);
        descr = intent.getExtras().getString(KEY_DESCR);
        thumbImage = intent.getExtras().getString(KEY_THUMB_IMAGE);

        // "type" is written only by the six-argument startAty; other launches get 0.
        showShareType = intent.getIntExtra("type", 0);
        isHolderShare = intent.getExtras().getBoolean(KEY_IS_HOLDER_SHARE);
        isHolderDelete = intent.getExtras().getBoolean(KEY_IS_HOLDER_DELETE);
        // Both bridges are registered before loadUrl, so they exist when the page's scripts first
        // run.
        if (mWebView != null) {
            mWebView.addJavascriptObject(new ShareApi(), "share");
            mWebView.addJavascriptObject(new NetApi(), "dsBridge");
        }
        loadUrl(url);
        initStatusBarHeight();
        tvTitleName.setText(title);
        btnShare.setVisibility(isHolderShare ? View.VISIBLE : View.GONE);
        btnClose.setVisibility(isHolderDelete ? View.VISIBLE : View.GONE);
    }

    /**
     * Steps back in web history when possible, otherwise closes the screen; does nothing if the
     * base class has no web view.
     */
    protected void back() {
        if (mWebView == null) {
            return;
        }
        if (!mWebView.canGoBack()) {
            finish();
        } else {
            mWebView.goBack();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnBack.setOnClickListener(v -> back());
        btnClose.setOnClickListener(v -> finish());
        webMessage.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The callback can arrive after unbind has cleared the view.
                if (tvTitleName == null) {
                    return;
                }
                if (Helper.isEmpty(title)) {
                    tvTitleName.setText("");
                } else {
                    if (view.getUrl().contains(title)) {
                        tvTitleName.setText("");
                    } else {
                        tvTitleName.setText(title);
                    }
                }
            }
        });
        btnShare.setOnClickListener(v -> showShareDialog());
    }

    /**
     * Sizes the placeholder view to the status bar height; the cast assumes its layout params are
     * LinearLayout ones.
     */
    private void initStatusBarHeight() {
        if (viewToolBarStatus != null) {
            android.widget.LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewToolBarStatus.getLayoutParams();
            layoutParams.height = BarUtils.getStatusBarHeight();
            viewToolBarStatus.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds share content from page data when present, else from the intent extras. In both cases
     * an empty description falls back to the title, and the image is set only when non-empty.
     * ToCoverShareWebActivity replaces this method.
     */
    protected void showShareDialog() {
        ShareDialog dialog;
        ShareBuilder shareBuilder = new ShareBuilder();
        if (h5SetWebShareBean != null) {
            shareBuilder.setUrl(h5SetWebShareBean.getUrl());
            shareBuilder.setTitle(h5SetWebShareBean.getTitle());
            if (TextUtils.isEmpty(h5SetWebShareBean.getDescr())) {
                shareBuilder.setContentText(h5SetWebShareBean.getTitle());
            } else {
                shareBuilder.setContentText(h5SetWebShareBean.getDescr());
            }
            if (!TextUtils.isEmpty(h5SetWebShareBean.getThumbImage())) {
                shareBuilder.setImageUrl(h5SetWebShareBean.getThumbImage());
            }
        } else {
            shareBuilder.setUrl(url);
            shareBuilder.setTitle(title);
            if (TextUtils.isEmpty(descr)) {
                shareBuilder.setContentText(title);
            } else {
                shareBuilder.setContentText(descr);
            }
            if (!TextUtils.isEmpty(thumbImage)) {
                shareBuilder.setImageUrl(thumbImage);
            }
        }
        dialog = ShareDialog.newInstance(shareBuilder, showShareType);
        dialog.show(getSupportFragmentManager(), ShareDialog.class.getName());
    }

    /**
     * System back walks web history first and leaves the screen only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Starts the interior or exterior screen by linkType; any other value, LINK_TYPE_COVER_SHARE
     * included, starts nothing.
     */
    public static void startAty(String title, String url, int linkType, boolean isHolderShare) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_IS_HOLDER_SHARE, isHolderShare);
        switch (linkType) {
            case LINK_TYPE_INTERIOR:
                ActivityUtils.startActivity(bundle, InteriorWebActivity.class);
                break;
            case LINK_TYPE_EXTERIOR:
                ActivityUtils.startActivity(bundle, ExteriorWebActivity.class);
                break;
        }
    }

    /**
     * Same as above, but also passes the share dialog type under "type" and the close-button flag.
     */
    public static void startAty(String title, String url, int linkType, boolean isHolderShare, int showType, boolean isHolderDelete) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        bundle.putInt("type", showType);
        bundle.putBoolean(KEY_IS_HOLDER_SHARE, isHolderShare);
        bundle.putBoolean(KEY_IS_HOLDER_DELETE, isHolderDelete);
        switch (linkType) {
            case LINK_TYPE_INTERIOR:
                ActivityUtils.startActivity(bundle, InteriorWebActivity.class);
                break;
            case LINK_TYPE_EXTERIOR:
                ActivityUtils.startActivity(bundle, ExteriorWebActivity.class);
                break;
        }
    }

    /**
     * Always opens ToCoverShareWebActivity, with the medal id under "MEDAL_ID", which that screen
     * reads back.
     */
    public static void startAty(String title, String url, boolean isHolderShare, long medalId){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        bundle.putBoolean(KEY_IS_HOLDER_SHARE, isHolderShare);
        bundle.putLong("MEDAL_ID", medalId);
        ActivityUtils.startActivity(bundle, ToCoverShareWebActivity.class);
    }

    /**
     * Exposed to page scripts as "share". It opens the share dialog directly with the page's data,
     * without showShareType and without the empty-field fallbacks of showShareDialog.
     */
    public class ShareApi {

        @JavascriptInterface
        public void share(Object msg) {
            WebShareBean webShareBean = WebShareBean.objectFromData(msg.toString());
            ShareBuilder shareBuilder = new ShareBuilder();
            shareBuilder.setUrl(webShareBean.getUrl());
            shareBuilder.setTitle(webShareBean.getTitle());
            shareBuilder.setContentText(webShareBean.getDescr());
            shareBuilder.setImageUrl(webShareBean.getThumbImage());
            ShareDialog.newInstance(shareBuilder).show(getSupportFragmentManager(), ShareDialog.class.getName());
        }
    }

    /**
     * Used by NetApi.openURL; always opens the exterior screen with full share data.
     */
    public static void startAty(String title,String descr, String url,String thumbImage, boolean isHolderShare) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_URL, url);
        bundle.putString(KEY_DESCR, descr);
        bundle.putString(KEY_THUMB_IMAGE, thumbImage);
        bundle.putBoolean(KEY_IS_HOLDER_SHARE, isHolderShare);
        ActivityUtils.startActivity(bundle, ExteriorWebActivity.class);

    }

    /**
     * Exposed to page scripts as "dsBridge": lets the page make network calls, open new web
     * screens and set share data.
     */
    public class NetApi {

        /**
         * 请求网络
         */
        @JavascriptInterface
        public void request(Object object, CompletionHandler handler) {
            Log.d("jjf","收到h5回调="+String.valueOf(object));
            if (object != null) {
                // The message must be a JSON object with relativeUrl, mode and parameter; baseUrl
                // is optional and defaults to an empty string.
                JsonObject jsonObject = (JsonObject) new JsonParser().parse(object.toString());
                String baseUrl = "";
                if (jsonObject.has("baseUrl")) {
                    baseUrl = jsonObject.get("baseUrl").getAsString();
                }
                // Drops the first character, e.g. "/user/info" becomes "user/info".
                String relativeUrl = jsonObject.get("relativeUrl").getAsString().substring(1);
                String mode = jsonObject.get("mode").getAsString();
                // Turned back into JSON text and parsed again below; each value becomes a string
                // via getAsString, e.g. {"id":5} gives the entry id -> "5".
                String parameter = jsonObject.get("parameter").toString();
                Map<String, String> map = null;
                if (!TextUtils.isEmpty(parameter)) {
                    JsonObject parObject = (JsonObject) new JsonParser().parse(parameter);
                    Iterator iter = parObject.keySet().iterator();
                    map = new HashMap<>();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        map.put(key, parObject.get(key).getAsString());
                    }
                }
                // Only the exact strings POST and GET make a request; the handler is passed on so
                // the presenter can answer the page's callback.
                if (mode.equals("POST")) {
                    networkPersenter.postRequest(handler, baseUrl, relativeUrl, map);
                } else if (mode.equals("GET")){
                    networkPersenter.getRequest(handler, baseUrl, relativeUrl, map);
                }
            }
        }

        @JavascriptInterface
        public void openURL(Object msg) {
            WebShareBean bean = WebShareBean.objectFromData(msg.toString());
            if (bean != null) {
                // Opens the url in a new exterior screen, with the bean's own share flag.
                startAty(bean.getTitle(),bean.getDescr(),bean.getUrl(),bean.getThumbImage(),bean.isShare());
            }
        }

        @JavascriptInterface
        public void setShareParameter(Object msg) {
            // Kept for the next share button press; each call replaces the previous value.
            h5SetWebShareBean = WebShareBean.objectFromData(msg.toString());
        }
    }
}
