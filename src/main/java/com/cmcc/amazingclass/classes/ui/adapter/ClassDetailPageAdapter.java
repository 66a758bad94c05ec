package com.cmcc.amazingclass.classes.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.ui.fragment.ClassStudentFragment;
import com.cmcc.amazingclass.classes.ui.fragment.ClassTeacherListFragment;

/**
 * The two tabs of the class detail screen: the class's students, then its teachers. A state
 * adapter, because the screen builds a new one on every load and the pages must follow.
 */
public class ClassDetailPageAdapter extends FragmentStatePagerAdapter {
    private final String[] mTitles = new String[]{"学生", "老师"};
    private final JoinClassBean classBean;

    public ClassDetailPageAdapter(FragmentManager fm, JoinClassBean classBean) {
        super(fm);
        this.classBean = classBean;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return ClassStudentFragment.newInstance(classBean);
        }
        return ClassTeacherListFragment.newInstance(classBean);
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
