/*
 * Supplies the tabs and the underline indicator for a MagicIndicator common navigator, with two
 * fixed titles taken from the title array. Each tab is a ColorFlipPagerTitleView built on demand
 * for its index. A tap forwards that index to the listener set through
 * setOnChangeNavigatorIndexListener, which uses the listener type from ReportNavigatorAdapter, and
 * the owner switches pages. The indicator is a rounded line of fixed width, drawn in the theme
 * color.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.ColorFlipPagerTitleView;
import com.cmcc.amazingclass.report.ui.adapter.ReportNavigatorAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WeekReportNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;

    private ReportNavigatorAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    public WeekReportNavigatorAdapter(Context context) {
        this.context = context;
    }

    private String[] title = new String[]{"值得表扬", "需要改进"};

    /**
     * The tab count comes straight from the title array, so adding a title adds a tab with no
     * other change.
     */
    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        ColorFlipPagerTitleView colorTransitionPagerTitleView = new ColorFlipPagerTitleView(context);
        colorTransitionPagerTitleView.setText(title[index]);
        colorTransitionPagerTitleView.setTextSize(14);
        colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
        colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        // This second setNormalColor call replaces Color.BLACK, so unselected tabs end up with
        // text_color_2.
        colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // The lambda captures index, so each tab reports its own position; with no listener set,
        // taps do nothing.
        colorTransitionPagerTitleView.setOnClickListener(view -> {
            if (onChangeNavigatorIndexListener != null) {
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the fixed width set below instead of the tab's width,
        // and dip2px converts the 2, 30 and 3 dp sizes into pixels for the screen density.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The accelerating start and decelerating end make the line's two edges move at different
        // speeds while it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnChangeNavigatorIndexListener(ReportNavigatorAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    public interface OnChangeNavigatorIndexListener {
        void onChangeNavigatorIndex(int pos);
    }
}
