/*
 * Sets up a MagicIndicator tab strip for a ViewPager. It picks the background color, builds a
 * CommonNavigator fed by a CommonUseNavigatorAdapter holding the tab titles, and, when asked,
 * makes a tab tap switch pages. It then binds the indicator to the pager so it follows swipes.
 * Callers reach it through one lazily created shared instance.
 */
package com.cmcc.amazingclass.common.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.adapter.CommonUseNavigatorAdapter;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NavigatorUtils {

    /**
     * Shared instance, created on the first getUtils call.
     */
    private static NavigatorUtils utils;

    private NavigatorUtils() {
    }

    public static NavigatorUtils getUtils() {
        if (utils == null)
            utils = new NavigatorUtils();
        return utils;
    }

    /**
     * 使用通用indicator指示器，导航等
     * @param context
     * @param magicIndicator
     */
    public void commonNavigatorInit(Context context,MagicIndicator magicIndicator,int colorRes,ViewPager viewPager,String[] tabTitles,boolean canClick){
        // A colorRes of 0 or less falls back to white; a positive value is read as a color
        // resource id, not as a color int.
        if (colorRes<=0)
            magicIndicator.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            magicIndicator.setBackgroundColor(context.getResources().getColor(colorRes));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the tabs evenly across the strip's full width instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        CommonUseNavigatorAdapter navigatorAdapter = new CommonUseNavigatorAdapter(tabTitles);
        // When canClick is false no index listener is attached here.
        if (canClick) {
            navigatorAdapter.setOnClickIndexListener(new OnClickIndexListener() {
                @Override
                public void onIndex(int index, Object data) {
                    // false switches pages immediately, without the smooth-scroll animation.
                    viewPager.setCurrentItem(index, false);
                }
            });
        }
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the highlighted tab
        // tracks swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
