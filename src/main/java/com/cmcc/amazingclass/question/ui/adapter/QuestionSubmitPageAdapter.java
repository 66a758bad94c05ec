package com.cmcc.amazingclass.question.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the questionnaire submit screen: the submitted list, then the not submitted list, in
 * the order the navigator shows them.
 */
public class QuestionSubmitPageAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;

    public QuestionSubmitPageAdapter(FragmentManager fm, Fragment... fragments) {
        super(fm);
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
}
