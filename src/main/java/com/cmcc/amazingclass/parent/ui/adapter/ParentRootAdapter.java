/*
 * Supplies three fragment pages for a pager: messages, child and personal. Titles come from a
 * fixed array whose length also sets the page count.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.parent.ui.fragment.ParentHomeChildFragment;
import com.cmcc.amazingclass.parent.ui.fragment.ParentHomeMsgFragment;
import com.cmcc.amazingclass.parent.ui.fragment.ParentHomeMyFragment;

public class ParentRootAdapter extends FragmentPagerAdapter {
    /**
     * The order of these titles must match the order of the cases in getItem.
     */
    private String[] mTitles = new String[]{"消息", "小孩", "我的"};

    public ParentRootAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when a page's fragment is not already held by the
        // fragment manager, so each call builds a new instance.
        switch (position) {
            case 0:
                return ParentHomeMsgFragment.newInstance();
            case 1:
                return ParentHomeChildFragment.newInstance();
            case 2:
                return ParentHomeMyFragment.newInstance();
            // Any position other than 0 to 2 falls back to the message page.
            default:
                return ParentHomeMsgFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions come from 0 to getCount()-1, which keeps this index inside the array.
        return mTitles[position];
    }
}
