/*
 * Supplies a fixed two-page pager. Page 0 is the checked-in records fragment and page 1 the
 * not-checked-in fragment, both created once in the constructor from the same id and taskId, with
 * studentId passed only to page 1. getItem hands back the stored instances, so any position
 * outside 0 and 1 throws ArrayIndexOutOfBoundsException.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaRecordHavedFragment;
import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaRecordNoHaveFragment;

public class TeacherDakaRecordPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] listFragment = new Fragment[2];

    public TeacherDakaRecordPagerAdapter(FragmentManager fm, long id, int taskId, int studentId) {
        super(fm);
        listFragment[0] = TeacherDakaRecordHavedFragment.newInstance(id, taskId);
        listFragment[1] = TeacherDakaRecordNoHaveFragment.newInstance(id, taskId, studentId);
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
