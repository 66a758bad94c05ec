/*
 * Supplies two pages of the same today-statistics fragment type, created once in the constructor
 * and sharing id and bean. Page 0 is built with a first argument of 1 and page 1 with 0. getItem
 * returns the stored fragments, so only positions 0 and 1 are valid.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaStatisticsTodayItemFragment;

public class TeacherDakaStatisticsTodayAdapter extends FragmentPagerAdapter {

    private Fragment[] listFragment = new Fragment[2];

    public TeacherDakaStatisticsTodayAdapter(FragmentManager fm, int id, TeacherDakaStatisticsAllBean bean) {
        super(fm);
        listFragment[0] = TeacherDakaStatisticsTodayItemFragment.newInstance(1, id, bean);
        listFragment[1] = TeacherDakaStatisticsTodayItemFragment.newInstance(0, id, bean);
    }


    @Override
    public Fragment getItem(int position) {
        return listFragment[position];
    }

    @Override
    public int getCount() {
        return listFragment.length;
    }
}
