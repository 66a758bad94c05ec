package com.cmcc.amazingclass.school.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the sent mail screen: mail to teachers, then notices to parents, in the order the
 * navigator shows them.
 */
public class SendMailPagerAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public SendMailPagerAdapter(FragmentManager fm, Fragment... fragments) {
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
