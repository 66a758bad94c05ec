/*
 * Supplies the two tabs '已提交' and '未提交' to a MagicIndicator CommonNavigator, plus a fixed-size
 * line indicator in the theme color. Tapping a title only forwards its index to the listener; the
 * adapter does not switch pages itself, so the caller must move the pager and the indicator. The
 * listener type is ReportNavigatorAdapter's interface, not the nested one declared here.
 */
package com.cmcc.amazingclass.question.ui.adapter;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class QuestionSubmitNavigatorAdapter extends CommonNavigatorAdapter {

    private String[] title = {"已提交", "未提交"};
    private Context context;

    public QuestionSubmitNavigatorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The tab count follows the title array, so getTitleView is asked only for index 0 or 1.
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        simplePagerTitleView.setText(title[index]);
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setNormalColor(Color.BLACK);
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // index is final, so the lambda captures this tab's position. With no listener set, the
        // tap does nothing.
        simplePagerTitleView.setOnClickListener(v -> {
            if (onChangeNavigatorIndexListener != null) {
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY gives the line a fixed 30 dp width, with 2 dp height and 3 dp corners,
        // instead of following the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // Separate interpolators for the line's start and end let its two edges move at different
        // speeds during a swipe, so the line stretches and then contracts.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    /**
     * Holds ReportNavigatorAdapter's listener type. The nested interface below is a separate type,
     * so its implementations cannot be passed to the setter.
     */
    private ReportNavigatorAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    public void setOnChangeNavigatorIndexListener(ReportNavigatorAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }

    public interface OnChangeNavigatorIndexListener {
        void onChangeNavigatorIndex(int index);
    }
}
