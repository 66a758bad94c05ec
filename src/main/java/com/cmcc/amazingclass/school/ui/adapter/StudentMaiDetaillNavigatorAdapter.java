/*
 * Supplies the two tabs, "查看情况" and "确认情况", and their underline for a MagicIndicator
 * CommonNavigator on the student mail detail screen. getCount and the title array set the number
 * of tabs. Each ColorFlipPagerTitleView reports its tab index to a listener when tapped.
 * getIndicator supplies a fixed-width rounded line in the theme color. The adapter keeps no page
 * state, so the caller must react to the reported index by changing pages.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.ClassAlbumDetailCommentAdapter;
import com.cmcc.amazingclass.common.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class StudentMaiDetaillNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Index 0 is "查看情况" and index 1 is "确认情况". The array length, 2, is the tab count the navigator
     * uses.
     */
    private String[] title = new String[]{"查看情况", "确认情况"};
    /**
     * Set through setOnChangeNavigatorIndexListener. While it is null, taps are ignored.
     */
    private ClassAlbumDetailCommentAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView view = new ColorFlipPagerTitleView(context);
        switch (index) {
            case 0:
                view.setText(title[index]);
                break;
            case 1:
                view.setText(title[index]);
                break;
            default:
                break;
        }
        view.setTextSize(14);
        // The text_color_2 value in the second setNormalColor call replaces this black as the
        // unselected color.
        view.setNormalColor(Color.BLACK);
        view.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        view.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // index is final and captured per view, so the tab at position 1 always reports 1.
        view.setOnClickListener(view1 -> {
            if (onChangeNavigatorIndexListener != null)
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
        });
        return view;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY, the 30dp set as line width is used as-is instead of matching the
        // title text.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // An accelerating start and a decelerating end (factor 2.0) give the line its
        // stretch-and-settle motion between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnChangeNavigatorIndexListener(ClassAlbumDetailCommentAdapter.OnChangeNavigatorIndexListener
                                                          onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    public interface OnChangeNavigatorIndexListener {
        void onChangeNavigatorIndex(int index);
    }
}
