/*
 * Feeds a two-tab title bar (comments and likes) to a CommonNavigator. Each title shows its label
 * plus a count, uses flip-color title views, and reports taps through an index listener. A
 * fixed-width rounded underline marks the selected tab. Counts start at zero, and
 * setCommentAndGiveNum refreshes both labels together.
 */
package com.cmcc.amazingclass.album.ui.adapter;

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

public class ClassAlbumDetailCommentAdapter extends CommonNavigatorAdapter {

    /**
     * Tab labels in display order: index 0 is comments and index 1 is likes, and getCount follows
     * the array's length.
     */
    private String[] title = new String[]{
            "评论", "点赞"
    };

    /**
     * Both counts start at 0, so before any update the tabs read "评论 0" and "点赞 0".
     */
    private int commentNum = 0;
    private int giveUpNum = 0;

    public interface OnChangeNavigatorIndexListener {
        void onChangeNavigatorIndex(int index);
    }

    @Override
    public int getCount() {
        return title.length;
    }

    /**
     * Example: setCommentAndGiveNum(5, 12) stores both numbers and notifies the navigator, so the
     * rebuilt titles read "评论 5" and "点赞 12".
     */
    public void setCommentAndGiveNum(int commentNum, int giveUpNum) {
        this.commentNum = commentNum;
        this.giveUpNum = giveUpNum;
        notifyDataSetChanged();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
        // Only indexes 0 and 1 occur because getCount is 2; index 0 gets the comment count and
        // index 1 gets the like count.
        switch (index) {
            case 0:
                simplePagerTitleView.setText(title[index] + " " + commentNum);
                break;
            case 1:
                simplePagerTitleView.setText(title[index] + " " + giveUpNum);
                break;
        }
        simplePagerTitleView.setTextSize(14);
        //normal xml的样式中，title的normal颜色，用于修改默认的normal颜色
        simplePagerTitleView.setNormalColor(Color.BLACK);
        //normal xml的样式中，viewpager滑动的时候tab选中的颜色，用于修改默认的选中色
        simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.text_color_theme));
        // This later call sets the unselected color that is actually shown, replacing the black
        // set two lines above.
        simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.text_color_2));
        // The tab's own index is captured, so a tap reports 0 or 1; nothing happens while no
        // listener is set.
        simplePagerTitleView.setOnClickListener(v -> {
            if (onChangeNavigatorIndexListener!=null) {
                onChangeNavigatorIndexListener.onChangeNavigatorIndex(index);
            }
        });
        return simplePagerTitleView;
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the underline keeps the 30dp width set below under each tab, no matter
        // how wide the title text is.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 30));
        indicator.setRoundRadius(UIUtil.dip2px(context, 3));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        //下划线指示器颜色，用于修改默认下划线的颜色
        indicator.setColors(context.getResources().getColor(R.color.text_color_theme));
        return indicator;
    }

    /**
     * Receiver for tab taps; it may be null.
     */
    private OnChangeNavigatorIndexListener onChangeNavigatorIndexListener;

    public void setOnChangeNavigatorIndexListener(OnChangeNavigatorIndexListener onChangeNavigatorIndexListener) {
        this.onChangeNavigatorIndexListener = onChangeNavigatorIndexListener;
    }
}
