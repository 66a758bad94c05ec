/* Stand-in for MagicIndicator's IPagerIndicator, written from this app's calls: a View drawn over the
 * title row that follows the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** Bounds of each title view, in the indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
