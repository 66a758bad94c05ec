/*
 * Supplies the four pages of the lesson screen. mTitles fixes their order, the page count and the
 * tab titles. getItem creates a new fragment for a position and passes the class bean to the pages
 * that take it.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.album.ui.fragemnt.TAlbumListFragment;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonEmptyFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonHomeFragment;
import com.cmcc.amazingclass.message.ui.fragment.MessageListFragment;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;

public class LessonRootAdapter extends FragmentPagerAdapter {

    private String[] mTitles = {"课堂", "班级圈", "作业通知", "消息通知"};

    private SidebarClassBean mLessonBean;

    private SchoolDataBean school;

    public LessonRootAdapter(FragmentManager fm, SidebarClassBean bean, SchoolDataBean school) {
        super(fm);
        this.mLessonBean = bean;
        this.school = school;
    }

    @Override
    public Fragment getItem(int position) {
        // With no class bean but school data present, every page except the message page at
        // position 3 becomes the empty-lesson page for the school. For example, position 2 then
        // returns LessonEmptyFragment instead of the work list.
        if (position != 3 && Helper.isEmpty(mLessonBean) && Helper.isNotEmpty(school)) {
            return LessonEmptyFragment.newInstance(school);
        }
        switch (position) {
            case 0:
                return LessonHomeFragment.newInstance(mLessonBean);
            case 1:
                return TAlbumListFragment.newInstance();
            case 2:
                return WorkListFragment.newInstance(mLessonBean);
            case 3:
                return MessageListFragment.newInstance();
            // Any position outside 0 to 3 falls back to the home page.
            default:
                return LessonHomeFragment.newInstance(mLessonBean);
        }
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
