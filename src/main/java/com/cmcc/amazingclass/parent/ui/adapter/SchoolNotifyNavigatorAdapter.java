/*
 * Supplies the two tabs of a MagicIndicator CommonNavigator, class notices first and school
 * notices second, plus a rounded line indicator under the selected tab. Each tab is a
 * ColorFlipPagerTitleView wrapped in a BadgePagerTitleView. setUnCheckNotifyNum stores both unread
 * counts and calls notifyDataSetChanged, so the title views are rebuilt and a tab shows a badge
 * only while its count is above zero. A tab click only reports its index to the listener; this
 * adapter never changes the selection itself.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.ClassAlbumDetailCommentAdapter;
import com.cmcc.amazingclass.common.widget.ColorFlipPagerTitleView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class SchoolNotifyNavigatorAdapter extends CommonNavigatorAdapter{

    /**
     * Typed with ClassAlbumDetailCommentAdapter's listener interface, so callers must pass that
     * type to setOnChangeNavigatorIndexListener.
     */
    private ClassAlbumDetailCommentAdapter.OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    // 班级未查看
    private int unCheckClassNotifyNum = 0;

    /**
     * getCount and the switch in getTitleView both rely on this order: index 0 is class notices
     * and index 1 is school notices.
     */
    private String[] title = {"班级通知","学校通知"};

    /**
     * The counts act only as greater-than-zero flags. The badge view is inflated, but no count
     * text is set on it here.
     */
    public void setUnCheckNotifyNum(int unCheckClassNotifyNum, int unCheckSchoolNotify){
        this.unCheckClassNotifyNum = unCheckClassNotifyNum;
        this.unCheckSchoolNotify = unCheckSchoolNotify;
        notifyDataSetChanged();
    }

    // 学校未查看
    private int unCheckSchoolNotify = 0;


    @Override
    public int getCount() {
        return title.length;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // A new badge wrapper and title view are created on every call, so badge state comes only
        // from the current counts.
        BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);

        ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
        colorFlipPagerTitleView.setTextSize(14);
        colorFlipPagerTitleView.setNormalColor(Color.BLACK);
        // The second setNormalColor call replaces BLACK. Unselected tabs use text_color_2 and the
        // selected tab uses text_color_theme.
        colorFlipPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        colorFlipPagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // Each lambda captures its own index, so a click reports 0 or 1 for the tab that was
        // tapped.
        colorFlipPagerTitleView.setOnClickListener(v -> {
            if (null != onChangeNavigatorIndexListener) onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
        });


        badgePagerTitleView.setInnerPagerTitleView(colorFlipPagerTitleView);

        switch (index){
            case 0:
                colorFlipPagerTitleView.setText(title[index]);
                if (unCheckClassNotifyNum > 0){
                    TextView badgeView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.simple_count_badge_layout, null);
                    // The badge layout is inflated without a parent, and the 6dp argument is
                    // converted to pixels before being passed.
                    badgePagerTitleView.setBadgeView(badgeView, SizeUtils.dp2px(6));
                }else {
                    // Passing null clears any badge when the count is zero or negative.
                    badgePagerTitleView.setBadgeView(null);
                }


                break;
            case 1:
                colorFlipPagerTitleView.setText(title[index]);
                if (unCheckSchoolNotify > 0){
                    TextView badgeView = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.simple_count_badge_layout, null);
                    badgePagerTitleView.setBadgeView(badgeView, SizeUtils.dp2px(6));
                }else {
                    badgePagerTitleView.setBadgeView(null);
                }
                break;
        }

        // Anchors the badge to the right and top edges of the title content with zero offset,
        // which places it at the text's top-right corner.
        BadgeRule badgeRule = new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0);
        badgePagerTitleView.setXBadgeRule(badgeRule);
        badgeRule = new BadgeRule(BadgeAnchor.CONTENT_TOP, 0);
        badgePagerTitleView.setYBadgeRule(badgeRule);
        badgePagerTitleView.setAutoCancelBadge(false);//点击后不立即删除消息数量
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps a fixed 30dp line under the tab, 2dp high with 3dp rounded corners,
        // each converted from dp to pixels.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        // During a swipe, the line's leading edge accelerates and its trailing edge decelerates
        // with factor 2.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(
                2.0f));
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
