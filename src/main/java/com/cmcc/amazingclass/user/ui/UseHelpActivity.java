/*
 * Hosts the help screen for one user identity, read from the start bundle under
 * "key_user_identity". A home fragment is added to rl_content at start. A search fragment is built
 * at the same time for the same identity, added on top by showSearchFragment, and removed by
 * hideSearchFragment or by back.
 */
package com.cmcc.amazingclass.user.ui;

import android.os.Bundle;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.user.ui.fragment.HelpHomeFragment;
import com.cmcc.amazingclass.user.ui.fragment.HelpSearchFragment;
import com.velradex.core.ui.activity.BaseActivity;

/**
 * 帮助页面
 */

public class UseHelpActivity extends BaseActivity {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    private HelpHomeFragment helpHomeFragment;
    private HelpSearchFragment helpSearchFragment;
    /**
     * getInt yields 0 if the key is absent from the bundle.
     */
    private int identity;

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
        identity = getIntent().getExtras().getInt("key_user_identity");
        helpHomeFragment = HelpHomeFragment.newInstance(identity);
        FragmentUtils.add(getSupportFragmentManager(), helpHomeFragment, R.id.rl_content);
        // Built here but added only on demand, so onBackPressed can test isAdded without a null
        // check.
        helpSearchFragment = HelpSearchFragment.newInstance(identity);
    }

    public void showSearchFragment() {
        FragmentUtils.add(getSupportFragmentManager(), helpSearchFragment, R.id.rl_content);
    }

    public void hideSearchFragment() {
        FragmentUtils.remove(helpSearchFragment);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search fragment, and only leaves the screen when search is not
        // showing.
        if (helpSearchFragment.isAdded()) {
            hideSearchFragment();
        } else {
            super.onBackPressed();
        }
    }

    public static void startAty(int identity) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_user_identity", identity);
        ActivityUtils.startActivity(bundle, UseHelpActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_use_help;
    }
}
