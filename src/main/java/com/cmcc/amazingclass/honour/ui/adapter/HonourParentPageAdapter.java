/*
 * Supplies the four pages of the parent honour screen. Each page is a HonourParentListFragment
 * built in the constructor for the same class info and a filter string from "0" to "3".
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.honour.ui.fragment.HonourParentListFragment;

public class HonourParentPageAdapter extends FragmentPagerAdapter {

    private HonourParentListFragment[] listFragment = new HonourParentListFragment[4];

    public HonourParentPageAdapter(FragmentManager fm, String classInfo) {
        super(fm);
        // All fragments are built at once. Position i gets filter string "i", matching tab i of
        // HonourParentNavigatorAdapter.
        listFragment[0] =  HonourParentListFragment.newInstance(classInfo,"0");
        listFragment[1] =  HonourParentListFragment.newInstance(classInfo,"1");
        listFragment[2] =  HonourParentListFragment.newInstance(classInfo,"2");
        listFragment[3] =  HonourParentListFragment.newInstance(classInfo,"3");
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment; a position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return listFragment[position];
    }

    @Override
    public int getCount() {
        return listFragment.length;
    }
}
