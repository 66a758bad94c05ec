package com.cmcc.amazingclass.skill.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * The praise skills page and the needs-work skills page, titled for the tab bar.
 */
public class CurrentSkillPageAdapter extends FragmentPagerAdapter {

    private String[] titles = new String[]{"表扬", "待改进"};
    private Fragment[] fragments;

    public CurrentSkillPageAdapter(FragmentManager fm, Fragment goodFragment, Fragment badFragment) {
        super(fm);
        fragments = new Fragment[]{goodFragment, badFragment};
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
