/*
 * Web screen for the medal share flow. It reads the medal id put by the medal startAty overload,
 * and its share button opens ChildGrowupShareActivity with that id instead of the share dialog. It
 * reuses the exterior layout and sets up the network presenter like the other web screens.
 */
package com.cmcc.amazingclass.common.ui.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.BaseNetworkPersenter;
import com.cmcc.amazingclass.common.ui.INetwork;
import com.cmcc.amazingclass.parent.ui.ChildGrowupShareActivity;

/**
 * 分享时打开带勋章 id 的成长分享页
 */

public class ToCoverShareWebActivity extends BaseMessageWebActivity implements INetwork {

    private long medalId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        networkPersenter = new BaseNetworkPersenter();
        if (networkPersenter != null) {
            networkPersenter.attachView(this);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Read after super.initViews has run; 0 when the extra is absent.
        medalId = getIntent().getLongExtra("MEDAL_ID", 0);
    }

    @Override
    public void showShareDialog() {
        Intent intent = new Intent(this, ChildGrowupShareActivity.class);
        intent.putExtra("MEDAL_ID", medalId);
        startActivity(intent);
        // Passing 0 for both animations turns off the transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_web_exterior;
    }
}
