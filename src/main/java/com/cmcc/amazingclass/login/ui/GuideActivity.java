/*
 * Intro pager that moves on to password login when the user drags past the last page.
 * onPageSelected marks the last page (position 2), and onPageScrollStateChanged marks an active
 * drag. onPageScrolled calls next when both are set and the page has not moved, and canJumpPage
 * makes that happen only once. next opens PasswordLoginActivity, stores is_first as false and
 * closes the guide.
 */
package com.cmcc.amazingclass.login.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.ui.adapter.GuideAdapter;
import com.velradex.core.ui.activity.BaseActivity;

/**
 * description: 引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private boolean isLastPage = false;
    private boolean isDragPage = false;
    private boolean canJumpPage = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        super.initViews();
        viewPager.setAdapter(new GuideAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Dragging further on the last page cannot scroll, so the pixel offset stays 0 while the
        // drag flag is set; that combination is read as a swipe past the end.
        if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage){
            // Cleared before next() so repeated scroll callbacks during the same drag do not
            // launch login twice.
            canJumpPage = false;
            next();
        }
    }

    @Override
    public void onPageSelected(int position) {
        isLastPage = position == 2;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 1 is ViewPager.SCROLL_STATE_DRAGGING; settling or idle clears the flag.
        isDragPage = state == 1;
    }

    private void next() {
        ActivityUtils.startActivity(PasswordLoginActivity.class);
        SPUtils.getInstance().put("is_first", false);
        finish();
    }
}
