/*
 * Supplies the teacher honour screen's three pages, each a HonourTeacherListFragment built up
 * front with its own filter string.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.honour.ui.fragment.HonourTeacherListFragment;

public class HonourTeacherPageAdapter extends FragmentPagerAdapter {

    private HonourTeacherListFragment[] listFragment = new HonourTeacherListFragment[3];

    public HonourTeacherPageAdapter(FragmentManager fm) {
        super(fm);
        // Page order passes "1", "2", "0", so tab index and filter string differ; tab 2 ("entered
        // by me") gets "0".
        listFragment[0] =  HonourTeacherListFragment.newInstance("1");
        listFragment[1] =  HonourTeacherListFragment.newInstance("2");
        listFragment[2] =  HonourTeacherListFragment.newInstance("0");
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return listFragment[position];
    }

    @Override
    public int getCount() {
        return listFragment.length;
    }
}
