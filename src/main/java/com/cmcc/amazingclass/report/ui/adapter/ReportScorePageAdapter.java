/*
 * Serves the given fragments to a ViewPager in the order passed, with three fixed tab titles:
 * worth praising, needs improvement and text evaluation.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ReportScorePageAdapter extends FragmentPagerAdapter {

    private String title[];
    private Fragment fragments[];

    public ReportScorePageAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);

        // Titles exist only for positions 0 to 2, so getPageTitle relies on no more than three
        // fragments being passed.
        title = new String[]{"值得表扬", "需要改进", "文字评价"};
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return title[position];
    }
}
