/*
 * Both fragments are created up front from one check-in task id and kept in a two-slot array.
 * getItem therefore hands back the same instances instead of building new ones, and getCount is 2.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaStatisticsAllFragment;
import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaStatisticsTodayFragment;

/**
 * Statistics of one check-in task: page 0 the totals, page 1 today's check-ins.
 */
public class TeacherDakaStatisticsAdapter extends FragmentPagerAdapter {

    private Fragment[] listFragment = new Fragment[2];

    public TeacherDakaStatisticsAdapter(FragmentManager fm, int punchTaskId) {
        super(fm);
        listFragment[0] = TeacherDakaStatisticsAllFragment.newInstance(punchTaskId);
        listFragment[1] = TeacherDakaStatisticsTodayFragment.newInstance(punchTaskId);
    }

    @Override
    public Fragment getItem(int position) {
        // A position other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        return listFragment[position];
    }

    @Override
    public int getCount() {
        return listFragment.length;
    }
}
