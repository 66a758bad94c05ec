/*
 * Shows one student's transcript page in a DWebView hosted by the shared web base activity.
 * initViews reads the transcript bean that startAty stored under "key_parent_data". The same bean
 * supplies the title (student name plus "成绩详情"), the page url built by ParentUrlUtils, and the
 * share content. The toolbar's share menu opens a ShareDialog built from that bean.
 */
package com.cmcc.amazingclass.parent.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.utils.ParentUrlUtils;
import com.velradex.core.ui.activity.BaseWebActivity;
import com.velradex.core.ui.web.WebClientListnenr;

import wendu.dsbridge.DWebView;

/**
 * 成绩详情
 */
public class TranscriptDetailActivity extends BaseWebActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.web_view)
    DWebView webView;

    private StudentTranscriptBean mTranscriptBean;

    @Override
    public WebClientListnenr setClientListnenr() {
        // No custom web client listener is supplied for this page.
        return null;
    }

    @Override
    public DWebView setWebView() {
        // Hands the bound web view to the base class, which uses it for loadUrl.
        return webView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        // The bean must be read first because the title, url and share handler below all use it.
        // getExtras() is non-null when the screen is opened through startAty.
        mTranscriptBean = (StudentTranscriptBean) getIntent().getExtras().getSerializable("key_parent_data");
        statusBarShadow.titleToolText.setText(mTranscriptBean.getStuName() + "成绩详情");
        loadUrl(ParentUrlUtils.getTranscriptUrl(mTranscriptBean));
        statusBarShadow.titleToolBar.inflateMenu(R.menu.share);
        // Returning true marks the menu click as handled. Every item in the inflated share menu
        // opens the same dialog.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            ShareDialog.newInstance(ShareUtils.provideTranscriptBuilder(mTranscriptBean))
                    .show(getSupportFragmentManager(), ShareDialog.class.getName());
            return true;
        });
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_transcript_detail;
    }

    /**
     * 启动方法
     */
    public static void startAty(StudentTranscriptBean transcriptBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", transcriptBean);
        ActivityUtils.startActivity(bundle, TranscriptDetailActivity.class);
    }
}
