/*
 * Displays a work item's grade page in a DWebView and sends taps on per-student links to a generic
 * web screen. startAty passes the WorkBean under key_work_bean, and initViews reads it, builds the
 * page url from it with WorkUrlUtils and loads it. The activity supplies its own web view and
 * registers itself as the client listener. Url overrides then reach shouldOverrideUrlLoading,
 * which titles the new screen with the student name taken from the url.
 */
package com.cmcc.amazingclass.work.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.work.utlis.WorkUrlUtils;
import com.velradex.core.ui.activity.BaseWebActivity;
import com.velradex.core.ui.web.WebClientListnenr;

import java.net.URLDecoder;

import wendu.dsbridge.DWebView;

/**
 * 成绩状态
 */
public class ShapeWebActivity extends BaseWebActivity implements WebClientListnenr {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.web_view)
    DWebView webView;

    private WorkBean mWorkBean;

    @Override
    public DWebView setWebView() {
        return webView;
    }

    @Override
    public WebClientListnenr setClientListnenr() {
        // Registers this activity as the receiver of the callbacks below.
        return this;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        mWorkBean = (WorkBean) getIntent().getExtras().getSerializable("key_work_bean");

        loadUrl(WorkUrlUtils.formatShapeDetailUrl(mWorkBean));

    }

    @Override
    public void shouldOverrideUrlLoading(WebView view, String url) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort("信息错误");
            return;
        }
        // Everything after the first "stuName=" becomes the name, including any later query
        // parameters, so "...&stuName=A%20B" gives "A B". Without the marker the name stays empty,
        // either because the check fails or because reading [1] throws and is caught below.
        String[] parmStr = url.split("stuName=");

        String userName = "";
        if (Helper.isNotEmpty(parmStr)) {
            try {
                userName = URLDecoder.decode(parmStr[1], "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        CommonWebActivity.startAty(userName+"成绩详情",url);
    }

    /**
     * Page lifecycle callbacks are not acted on here.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

    @Override
    public void onPageSuccess(WebView view, String url) {

    }

    @Override
    public void onPageFailed(WebView view, String url) {

    }
    public static void startAty(WorkBean workBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_work_bean",workBean);
        ActivityUtils.startActivity(bundle, ShapeWebActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_shape_web;
    }
}
