/*
 * A home-screen activity that only gives BaseActivity its layout; initViews adds nothing.
 */
package com.cmcc.amazingclass.common.ui;

import com.cmcc.amazingclass.R;
import com.velradex.core.ui.activity.BaseActivity;

/**
 * 主页
 */
public class MainActivity extends BaseActivity{


    @Override
    protected void initViews() {
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_main;
    }
}
