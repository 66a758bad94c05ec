/*
 * Gives a pager two tabs. getCount and getPageTitle both read mTitles, while getItem maps position
 * 0 to the class fragment and every other position to the school fragment.
 */
package com.cmcc.amazingclass.message.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.message.ui.fragment.ClassVerifyFragment;
import com.cmcc.amazingclass.message.ui.fragment.SchoolVerifyFragment;

/**
 * The two pages of the verify messages screen: class requests first, school requests second.
 */
public class VerifyMsgPageAdapter extends FragmentPagerAdapter {
    /**
     * The array length sets the page count, so a third title would add a page that getItem also
     * serves with the school fragment.
     */
    private final String[] mTitles = new String[]{"班级", "学校"};

    public VerifyMsgPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the school page.
        if (position == 0) {
            return ClassVerifyFragment.newInstance();
        }
        return SchoolVerifyFragment.newInstance();
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0..1 would throw ArrayIndexOutOfBoundsException, but the pager asks
        // only for positions below getCount().
        return mTitles[position];
    }
}
