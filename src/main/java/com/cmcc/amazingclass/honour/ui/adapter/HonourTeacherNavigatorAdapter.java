/*
 * Builds the teacher honour screen's tab strip: three titles (not reviewed, reviewed, entered by
 * me) over a sliding underline. The strip asks getCount for the number of tabs and getTitleView
 * for each. A title click only passes its index to the listener set through
 * setOnChangeNavigatorIndexListener, which must switch the pager. Tab i lines up with page i of
 * HonourTeacherPageAdapter, which also has three pages.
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

public class HonourTeacherNavigatorAdapter extends CommonNavigatorAdapter {

    private Context context;

    private OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    /**
     * Order here is tab order and getCount uses the array length, so titles and pages must change
     * together.
     */
    private String[] title = {"未审核", "已审核", "我录入"};

    public HonourTeacherNavigatorAdapter(Context context) {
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
        // Overridden two lines below, so unselected titles end up in text_color_2, not black.
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_1));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // Each lambda holds its own index; without a listener the click is dropped.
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
        // MODE_EXACTLY keeps the underline at the 30dp width set below, whatever the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // The accelerate and decelerate interpolators move the two ends of the line at different
        // rates, so it stretches and shrinks as it slides between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    public void setOnChangeNavigatorIndexListener(OnChangeNavigatorIndexListener listener) {
        this.onChangeNavigatorIndexListener = listener;
    }

    /**
     * Called with the zero-based index of the tapped title.
     */
    public interface OnChangeNavigatorIndexListener {

        void onChangeNavigatorIndex(int pos);

    }

}
