/*
 * Web screen using the exterior layout; in onCreate it creates the network presenter for page
 * bridge requests and attaches itself as the presenter's view.
 */
package com.cmcc.amazingclass.common.ui.web;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.BaseNetworkPersenter;
import com.cmcc.amazingclass.common.ui.INetwork;

/**
 * 外部
 */

public class ExteriorWebActivity extends BaseMessageWebActivity implements INetwork{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here and not in the base class; NetApi.request reads this field.
        networkPersenter = new BaseNetworkPersenter();
        if (networkPersenter != null) {
            networkPersenter.attachView(this);
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_web_exterior;
    }

}
