/*
 * Supplies a MagicIndicator CommonNavigator with one tab per string in the titles array and one
 * line indicator under the selected tab. The navigator asks getCount for the number of tabs,
 * builds each tab with getTitleView, and builds the indicator with getIndicator. Tab clicks go to
 * an optional OnClickIndexListener. The listener can be set before or after the tabs are built,
 * because the click lambda reads the field only at click time.
 */
package com.cmcc.amazingclass.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ColorFlipPagerTitleView;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonUseNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] title;
    private OnClickIndexListener onClickIndexListener;

    public CommonUseNavigatorAdapter(String[] titles) {
        this.title = titles;
    }

    @Override
    public int getCount() {
        // A null titles array throws here.
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(title[index]);
        simplePagerTitleView.setTextSize(14);
        // The black normal colour is replaced two lines down by text_color_2, and that later value
        // is the one shown.
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_1));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        simplePagerTitleView.setOnClickListener(view -> {
            if (onClickIndexListener != null) {
                // Sends the tab position captured when the view was built, with null as the second
                // argument.
                onClickIndexListener.onIndex(index, null);
            }
        });

        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 30 dp width set below, not across the whole
        // tab; the 2 dp height and 3 dp corner radius are also converted to pixels for the screen
        // density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The start and end edges use different interpolators, so the line stretches and then
        // shrinks as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnClickIndexListener(OnClickIndexListener onClickIndexListener) {
        this.onClickIndexListener = onClickIndexListener;
    }
}
