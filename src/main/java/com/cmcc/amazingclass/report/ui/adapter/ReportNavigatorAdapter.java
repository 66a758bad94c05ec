/*
 * Provides a three-tab navigator with praise, needs-improvement and text-evaluation titles, in
 * that index order. getTitleView builds a colour-flipping title for each index, and getIndicator
 * builds a fixed-width rounded underline in the theme colour. Tapping a title forwards its index
 * to an optional OnChangeNavigatorIndexListener. The adapter itself never changes the selection.
 */
package com.cmcc.amazingclass.report.ui.adapter;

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

public class ReportNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * The array order sets each tab's index: 0, 1 and 2 in the order listed.
     */
    private String[] title = new String[]{"值得表扬", "需要改进", "文字评价"};

    private Context context;

    public ReportNavigatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(title[index]);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        // This call replaces the black set above, so unselected titles use text_color_2 and the
        // selected one uses text_color_theme.
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        simplePagerTitleView.setOnClickListener(view -> {
            // Taps made before a listener is set are ignored.
            if (onChangeNavigatorIndexListener != null)
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY fixes the line at 30 dp wide whatever the title width. It is 2 dp high with
        // a 3 dp corner radius.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // Different interpolators for the start and end edges make them move at different speeds
        // while the pager scrolls.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return linePagerIndicator;
    }

    private OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    public void setOnChangeNavigatorIndexListener(OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    /**
     * Receives 0, 1 or 2, matching the title array order.
     */
    public interface OnChangeNavigatorIndexListener {
        void onChangeNavigatorIndex(int index);
    }
}
