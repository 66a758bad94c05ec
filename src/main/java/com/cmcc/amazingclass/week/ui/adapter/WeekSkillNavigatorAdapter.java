/*
 * Supplies the two tabs of a magicindicator navigator, one for praiseworthy and one for
 * needs-improvement behaviour, plus a single fixed-width underline indicator. The navigator asks
 * getCount for the tab number, then getTitleView for each index and getIndicator for the
 * underline. Tapping a title forwards its index to a listener typed by
 * ClassAlbumDetailCommentAdapter's interface, set through setOnChangeNavigatorIndexListener.
 */
package com.cmcc.amazingclass.week.ui.adapter;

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

public class WeekSkillNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * Tab labels in display order; their length is the tab count, and getTitleView sets text only
     * for indexes 0 and 1.
     */
    private String[] title = new String[]{
            "值得表扬的表现",
            "需要改进的表现"

    };

    private ClassAlbumDetailCommentAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        // Each handled index takes its label from title by position.
        switch (index) {
            case 0:
                colorFlipPagerTitleView.setText(title[index]);
                break;
            case 1:
                colorFlipPagerTitleView.setText(title[index]);
                break;
        }
        colorFlipPagerTitleView.setTextSize(14);
        colorFlipPagerTitleView.setNormalColor(Color.BLACK);
        colorFlipPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        colorFlipPagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // index is final and captured, so each title reports its own position; with no listener
        // set the tap is ignored.
        colorFlipPagerTitleView.setOnClickListener(v -> {
            if (onChangeNavigatorIndexListener != null) {
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });

        return colorFlipPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 60dp width set below rather than the title's
        // width, 2dp tall with 3dp rounded corners.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 60));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The line's leading edge speeds up while its trailing edge slows down with factor 2, so
        // the line stretches and then shrinks as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnChangeNavigatorIndexListener(ClassAlbumDetailCommentAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    public interface OnChangeNavigatorIndexListener{
        void onChangeNavigatorIndex(int index);
    }
}
