/* Stand-in for MagicIndicator's IPagerTitleView, written from this app's calls: a title view (a View)
 * told when its page becomes selected or deselected, and how far a swipe has entered or left it. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs 0..1 while the pager moves away from this title's page. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs 0..1 while the pager moves onto this title's page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
