/* Stand-in for MagicIndicator's BadgePagerTitleView, written from this app's calls: wraps an inner title
 * view and lays a badge view over it, pinned to the inner title's text by the X/Y rules. Page callbacks
 * go to the inner title; with auto-cancel on, selecting the page removes the badge. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class BadgePagerTitleView extends FrameLayout implements IPagerTitleView {
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;
    private boolean mAutoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView instanceof View) removeView((View) mInnerPagerTitleView);
        mInnerPagerTitleView = innerPagerTitleView;
        if (innerPagerTitleView instanceof View) {
            addView((View) innerPagerTitleView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setBadgeView(View badgeView) {
        setBadgeView(badgeView, LayoutParams.WRAP_CONTENT);
    }

    /** size: the badge's width and height in px (WRAP_CONTENT to let it measure itself). */
    public void setBadgeView(View badgeView, int size) {
        if (mBadgeView != null) removeView(mBadgeView);
        mBadgeView = badgeView;
        if (badgeView != null) addView(badgeView, new LayoutParams(size, size));
    }

    public void setXBadgeRule(BadgeRule rule) {
        mXBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeRule rule) {
        mYBadgeRule = rule;
        requestLayout();
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) return;
        View inner = (View) mInnerPagerTitleView;
        int contentLeft = inner.getLeft(), contentRight = inner.getRight();
        int contentTop = inner.getTop(), contentBottom = inner.getBottom();
        // Text bounds are measured here for any TextView inner title, while the library reads them
        // only from titles that implement its IMeasurablePagerTitleView and otherwise anchors to
        // the inner view's own bounds.
        if (inner instanceof TextView) {
            TextView tv = (TextView) inner;
            int textWidth = (int) tv.getPaint().measureText(tv.getText().toString());
            int textHeight = tv.getLineHeight();
            int cx = (inner.getLeft() + inner.getRight()) / 2, cy = (inner.getTop() + inner.getBottom()) / 2;
            contentLeft = cx - textWidth / 2;
            contentRight = cx + textWidth / 2;
            contentTop = cy - textHeight / 2;
            contentBottom = cy + textHeight / 2;
        }
        int w = mBadgeView.getMeasuredWidth(), h = mBadgeView.getMeasuredHeight();
        int x = mBadgeView.getLeft(), y = mBadgeView.getTop();
        if (mXBadgeRule != null) {
            x = (mXBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT ? contentRight : contentLeft) + mXBadgeRule.getOffset();
        }
        if (mYBadgeRule != null) {
            y = (mYBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP ? contentTop : contentBottom - h) + mYBadgeRule.getOffset();
        }
        mBadgeView.layout(x, y, x + w, y + h);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onSelected(index, totalCount);
        if (mAutoCancelBadge) setBadgeView(null);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onDeselected(index, totalCount);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
    }
}
