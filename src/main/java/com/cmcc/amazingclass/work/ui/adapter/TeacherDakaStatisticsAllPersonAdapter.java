/*
 * Builds both person-list fragments in the constructor from one statistics bean and keeps them in
 * a fixed array. The pager gets the same two instances back from getItem, and getCount is always
 * 2.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaStatisticsAllPersonFragment;

/**
 * Page 0 lists the students who took part (fragment type 1), page 1 those who did not (type 0).
 */
public class TeacherDakaStatisticsAllPersonAdapter extends FragmentPagerAdapter {

    private Fragment[] listFragment = new Fragment[2];

    public TeacherDakaStatisticsAllPersonAdapter(FragmentManager fm, TeacherDakaStatisticsAllBean bean) {
        super(fm);
        // Type 1 goes on page 0 and type 0 on page 1; swapping the arguments swaps the pages.
        listFragment[0] = TeacherDakaStatisticsAllPersonFragment.newInstance(1, bean);
        listFragment[1] = TeacherDakaStatisticsAllPersonFragment.newInstance(0, bean);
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
