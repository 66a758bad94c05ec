package com.cmcc.amazingclass.school.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of a parent notice: who has read it, then who has confirmed it, in the order the
 * navigator shows them.
 */
public class StudentMailDetailPageAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public StudentMailDetailPageAdapter(FragmentManager fm, Fragment... fragments) {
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
