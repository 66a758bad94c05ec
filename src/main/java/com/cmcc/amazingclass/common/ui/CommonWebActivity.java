/*
 * A general web page screen: startAty puts a title and URL into extras, and initViews reads them
 * back, sets the toolbar title and loads the URL. The DWebView and the page listener reach
 * BaseWebActivity through setWebView and setClientListnenr. The listener shows a loading state
 * from page start to page finish. The toolbar's navigation button finishes the activity.
 */
package com.cmcc.amazingclass.common.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseWebActivity;
import com.velradex.core.ui.web.WebClientListnenr;

import wendu.dsbridge.DWebView;

public class CommonWebActivity extends BaseWebActivity {


   @BindView(R.id.status_bar)
   MainStatusBar statusBar;
   @BindView(R.id.web_view)
   DWebView webView;

   /**
    * Extra keys shared by startAty, which writes them, and initViews, which reads them.
    */
   public static String KEY_TITLE = "key_title";
   public static String KEY_URL = "key_url";


   @Override
   public int setResLayoutId() {
      return R.layout.activity_common_web;
   }

   @Override
   public DWebView setWebView() {
      return webView;
   }

   @Override
   public WebClientListnenr setClientListnenr() {
      return webClientListnenr;
   }

   @Override
   protected void initViews() {
      super.initViews();
      //设置toolBar
      statusBar.titleToolBar.setNavigationOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            finish();
         }
      });
      // The activity expects extras; if it is started without a bundle, getExtras returns null and
      // these reads throw. startAty always supplies one.
      Intent intent = getIntent();
      String title = intent.getExtras().getString(KEY_TITLE);
      String url = intent.getExtras().getString(KEY_URL);
      statusBar.titleToolText.setText(title);
      loadUrl(url);
   }


   /**
    * A field initializer runs during construction, before any lifecycle method, so
    * setClientListnenr never returns null.
    */
   private WebClientListnenr webClientListnenr = new WebClientListnenr() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
         // Paired with stopLoading in onPageFinished.
         showLoading();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
         stopLoading();
      }

      // The remaining callbacks are empty, so URL overrides and the success or failure reports
      // have no effect here.
      @Override
      public void shouldOverrideUrlLoading(WebView view, String url) {

      }

      @Override
      public void onPageSuccess(WebView view, String url) {

      }

      @Override
      public void onPageFailed(WebView view, String url) {

      }
   };


   /**
    * Launches through ActivityUtils, so the caller passes no Context.
    */
   public static final void startAty(String title, String url, boolean showTitle) {
      Bundle bundle = new Bundle();
      bundle.putString(KEY_TITLE, title);
      bundle.putString(KEY_URL, url);
      ActivityUtils.startActivity(bundle, CommonWebActivity.class);
   }

   /**
    * Convenience form that passes false for showTitle.
    */
   public static final void startAty(String title, String url) {
      startAty(title, url, false);
   }
}
