package com.cmcc.amazingclass.album.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cmcc.amazingclass.album.ui.fragemnt.CommentListFragment;
import com.cmcc.amazingclass.album.ui.fragemnt.UpGiveFragment;

/**
 * The two pages under an album post: its comments, then its likes. The titles come from the
 * screen's navigator.
 */
public class ClassAlbumDetailPageAdapter extends FragmentPagerAdapter {
    private final Fragment[] fragments;

    public ClassAlbumDetailPageAdapter(FragmentManager fm, CommentListFragment commentListFragment, UpGiveFragment upGiveFragment) {
        super(fm);
        fragments = new Fragment[]{commentListFragment, upGiveFragment};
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
