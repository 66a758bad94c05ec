/*
 * Builds the tab strip for the parent honour screen: four titles (all, under review, review
 * failed, approved) and a sliding underline. The strip asks getCount for the number of tabs and
 * getTitleView for each tab. Clicking a title only reports its index to the registered listener,
 * so the listener has to move the pager itself. Tab index i lines up with page i of
 * HonourParentPageAdapter, which also has four pages.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HonourParentNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;

    private OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    /**
     * Array order is tab order, and getCount returns its length, so adding a title also needs a
     * matching page.
     */
    private String[] title = {"全部", "审核中", "审核失败", "审核通过"};

    public HonourParentNavigatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(title[index]);
        simplePagerTitleView.setTextSize(14);
        // The later setNormalColor call replaces this black, so unselected titles use
        // text_color_2.
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_1));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // index is captured per title view, so each tab reports its own position; with no listener
        // set, a click does nothing.
        simplePagerTitleView.setOnClickListener(v -> {
            if(onChangeNavigatorIndexListener != null) {
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the underline at the fixed 30dp width set below rather than at the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The accelerate and decelerate interpolators move the line's start and end at different
        // speeds, so the line stretches and then shrinks while it slides.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnChangeNavigatorIndexListener(OnChangeNavigatorIndexListener listener) {
        this.onChangeNavigatorIndexListener = listener;
    }

    /**
     * Receives the zero-based tab index of the clicked title.
     */
    public interface OnChangeNavigatorIndexListener {

        void onChangeNavigatorIndex(int pos);

    }

}
