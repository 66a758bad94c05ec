/* Stand-in for MagicIndicator's CommonNavigator, written from this app's calls: builds a horizontal row
 * of the adapter's title views (spread evenly in adjust mode, else scrollable) with the adapter's
 * indicator drawn over it, and keeps titles and indicator in step with the pager. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private int mCurrentIndex;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAdapter != null) build();
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) return;
        if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
        mAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(mObserver);
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        mIndicator = null;
        mScrollView = null;
        if (mAdapter == null) return;
        Context context = getContext();
        FrameLayout layer = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context) {
            @Override
            protected void onLayout(boolean changed, int l, int t, int r, int b) {
                super.onLayout(changed, l, t, r, b);
                providePositions();
            }
        };
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            mTitles.add(title);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mTitleContainer.addView((View) title, lp);
        }
        layer.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            // The indicator is added after the title row, so it is always drawn over the titles;
            // the library puts it behind them unless setIndicatorOnTop(true) is called.
            layer.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mAdjustMode) {
            addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(layer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mCurrentIndex >= mTitles.size()) mCurrentIndex = Math.max(0, mTitles.size() - 1);
        onPageSelected(mCurrentIndex);   // the new indicator too stands under the current title
    }

    private void providePositions() {
        if (mIndicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (IPagerTitleView title : mTitles) {
            View v = (View) title;
            bounds.add(new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
        }
        // Indicators get plain Rect bounds of each title here; the library passes PositionData,
        // which also carries each title's content bounds for indicators that follow the text
        // width.
        mIndicator.onPositionDataProvide(bounds);
        if (mScrollView != null) scrollToCurrent();
    }

    private void scrollToCurrent() {
        if (mCurrentIndex >= mTitles.size()) return;
        View v = (View) mTitles.get(mCurrentIndex);
        int x = (v.getLeft() + v.getRight()) / 2 - mScrollView.getWidth() / 2;
        mScrollView.smoothScrollTo(Math.max(0, x), 0);
    }

    /** Sets every title to fully selected (index) or fully unselected (the rest). */
    private void select(int index) {
        int n = mTitles.size();
        for (int i = 0; i < n; i++) {
            IPagerTitleView title = mTitles.get(i);
            if (i == index) {
                title.onEnter(i, n, 1f, false);
                title.onSelected(i, n);
            } else {
                title.onLeave(i, n, 1f, false);
                title.onDeselected(i, n);
            }
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mIndicator != null) mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        int n = mTitles.size();
        if (position < 0 || position >= n) return;
        if (positionOffset <= 0f) {
            mTitles.get(position).onEnter(position, n, 1f, false);
            for (int i = 0; i < n; i++) if (i != position) mTitles.get(i).onLeave(i, n, 1f, false);
        } else if (position + 1 < n) {
            // The leftToRight flag is always true here; the library sets it from the direction the
            // pages are moving.
            mTitles.get(position).onLeave(position, n, positionOffset, true);
            mTitles.get(position + 1).onEnter(position + 1, n, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mIndicator != null) mIndicator.onPageSelected(position);
        select(position);
        if (mScrollView != null) scrollToCurrent();
    }
}
