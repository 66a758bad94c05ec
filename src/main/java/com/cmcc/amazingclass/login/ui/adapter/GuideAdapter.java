/*
 * Feeds a pager with the guide pages. The pager asks getCount for the number of pages and getItem
 * for each page. getItem wraps the drawable id at that position in a new fragment whose arguments
 * carry the id, and the fragment reads the id back when it builds its view.
 */
package com.cmcc.amazingclass.login.ui.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cmcc.amazingclass.R;

/**
 * The three pages of the first-run guide, each one full-screen picture.
 */
public class GuideAdapter extends FragmentPagerAdapter {
    /**
     * The array order is the page order, and getCount reads this array's length, so adding or
     * removing an id here needs no other change.
     */
    private static final int[] PAGES = {R.mipmap.bg_guide_1, R.mipmap.bg_guide_2, R.mipmap.bg_guide_3};

    public GuideAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions from 0 to getCount() - 1, so PAGES[position] stays in
        // bounds.
        return GuidePageFragment.newInstance(PAGES[position]);
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    /**
     * One guide page: its picture scaled to fill the screen.
     */
    public static class GuidePageFragment extends Fragment {
        private static final String KEY_IMAGE = "key_image";

        /**
         * The id travels in the arguments Bundle rather than a field because the framework
         * recreates fragments through the no-argument constructor and restores their arguments,
         * for example after a rotation.
         */
        static GuidePageFragment newInstance(int imageRes) {
            Bundle args = new Bundle();
            args.putInt(KEY_IMAGE, imageRes);
            GuidePageFragment fragment = new GuidePageFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            ImageView imageView = new ImageView(inflater.getContext());
            // MATCH_PARENT both ways plus CENTER_CROP fills the whole page and crops the edges
            // when the picture's aspect ratio differs from the screen.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // getArguments() is non-null here only because instances come from newInstance; a
            // fragment created any other way would throw a NullPointerException on this line.
            imageView.setImageResource(getArguments().getInt(KEY_IMAGE));
            return imageView;
        }
    }
}
