package com.cmcc.amazingclass.school.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the teacher picker, titled for the tab bar: by subject, by grade, by head teacher.
 */
public class ReceiveTeacherPageAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"按学科", "按年级", "按班主任"};
    private Fragment[] fragments;

    public ReceiveTeacherPageAdapter(FragmentManager fm, Fragment[] fragments) {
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

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
