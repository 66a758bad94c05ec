/*
 * Supplies the three tab titles and the underline indicator for a MagicIndicator common navigator.
 * getCount sizes the tab row from the title array, getTitleView builds one colour-flipping title
 * per index, and getIndicator draws a fixed-width rounded line in the theme colour. Tapping a
 * title forwards its index to an optional OnClickIndexListener. The adapter never changes the
 * selection itself; the host does that in response.
 */
package com.cmcc.amazingclass.report.ui.adapter;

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

public class ClassReportNavigatorAdapter extends CommonNavigatorAdapter {

    /**
     * The array order sets each tab's index: 0, 1 and 2 in the order listed.
     */
    private String[] title = new String[]{"课堂点评", "素养评价", "奖章墙"};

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
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_1));
        // This later call replaces the black normal colour set above, so unselected titles use
        // text_color_2 and the selected one uses text_color_1.
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        simplePagerTitleView.setOnClickListener( view -> {
                // Taps made before a listener is set are ignored. The second argument passed to
                // the listener is always null.
                if (onClickIndexListener!=null)
                onClickIndexListener.onIndex(index,null);
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the set 30 dp width regardless of the title width. The
        // line is 2 dp high with a 3 dp corner radius.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 30));
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // Separate interpolators for the start and end edges make them move at different rates
        // while the pager scrolls.
        linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
        linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        linePagerIndicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return linePagerIndicator;
    }

    private OnClickIndexListener onClickIndexListener;

    public void setOnClickIndexListener(OnClickIndexListener onClickIndexListener) {
        this.onClickIndexListener = onClickIndexListener;
    }
}
