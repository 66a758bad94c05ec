package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Two pages of a homework or notice status screen: the done list, then the not done list. The
 * hosts put their own tab views over them.
 */
public class CheckWorkPageAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public CheckWorkPageAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
