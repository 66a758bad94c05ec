package com.cmcc.amazingclass.common.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages over the fragments given, in order, titled by titles; a page past the end of titles has
 * no title (tabs can set their own).
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;

    public CommonPagerAdapter(FragmentManager fm, String[] titles, Fragment... fragments) {
        super(fm);
        this.titles = titles == null ? new String[0] : titles;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return position < titles.length ? titles[position] : null;
    }
}
