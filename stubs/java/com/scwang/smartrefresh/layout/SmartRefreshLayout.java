/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from this app's calls:
 * a ViewGroup wrapping one content child. Pulling the content down past the header's height (when it cannot
 * scroll up) refreshes; pulling it up past the footer's height (when it cannot scroll down), or scrolling a list
 * to its end, loads more. The header/footer are plain views revealed by moving the content; the listener is
 * called on release (or by autoRefresh()), and finishRefresh/finishLoadMore move the content back. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.header.PhoenixHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * This stub is not a nested-scrolling parent, so a pull starts only when this layout intercepts
 * touches. The library also starts pulls from the nested scroll events of a scrolling child such
 * as a RecyclerView.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int IDLE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private View mScrollable;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private SimpleMultiPurposeListener mMultiPurposeListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableOverScrollDrag;
    private boolean mFooterFollowWhenNoMoreData;
    private boolean mNoMoreData;
    private int mState = IDLE;
    private float mSpinner;
    private float mDownY;
    /** Set by closeHeaderOrFooter() during a pull: the rest of that gesture pulls nothing. */
    private boolean mGestureClosed;
    private ValueAnimator mAnimator;
    private final int mTouchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpParts();
    }

    /** Sorts the children into header, footer and content, and makes the default header/footer if missing. */
    private void setUpParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mHeader == null && child instanceof RefreshHeader) mHeader = (RefreshHeader) child;
            else if (mFooter == null && child instanceof RefreshFooter) mFooter = (RefreshFooter) child;
            else if (mContent == null && child != viewOf(mHeader) && child != viewOf(mFooter)) mContent = child;
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new PhoenixHeader(getContext());
            addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            mFooter.onStateChanged(false, mNoMoreData);
        }
        applyPrimaryColors();
        if (mContent != null && mScrollable == null) {
            mScrollable = findScrollable(mContent);
            if (mScrollable instanceof RecyclerView) {
                ((RecyclerView) mScrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0 && mEnableAutoLoadMore && mState == IDLE && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    private static View viewOf(Object part) {
        return part == null ? null : part instanceof RefreshHeader ? ((RefreshHeader) part).getView() : ((RefreshFooter) part).getView();
    }

    /** The first scrolling view in the content (itself or a descendant), whose scroll ends decide when pulls start. */
    private static View findScrollable(View content) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(content);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) return view;
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return content;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        View header = viewOf(mHeader), footer = viewOf(mFooter);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == header || child == footer) {
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            } else if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l, height = b - t;
        View header = viewOf(mHeader), footer = viewOf(mFooter);
        if (mContent != null && mContent.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin, top = getPaddingTop() + lp.topMargin;
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (header != null) header.layout(0, -header.getMeasuredHeight(), width, 0);
        if (footer != null) footer.layout(0, height, width, height + footer.getMeasuredHeight());
        if (mAnimator == null) {
            if (mState == REFRESHING) mSpinner = headerHeight();
            else if (mState == LOADING) mSpinner = -footerHeight();
        }
        moveSpinner(mSpinner, false);
    }

    private int headerHeight() {
        View header = viewOf(mHeader);
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : DensityUtil.dp2px(60);
    }

    private int footerHeight() {
        View footer = viewOf(mFooter);
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : DensityUtil.dp2px(60);
    }

    // ---- pulling ----

    private boolean canRefresh() {
        return mEnableRefresh && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && !mNoMoreData;
    }

    private boolean canPullDown() {
        return mScrollable != null && !mScrollable.canScrollVertically(-1) && (canRefresh() || mEnableOverScrollDrag);
    }

    private boolean canPullUp() {
        return mScrollable != null && !mScrollable.canScrollVertically(1)
                && (canLoadMore() || mEnableOverScrollDrag || mEnableLoadMore && mNoMoreData);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mGestureClosed = false;
                if (mState == IDLE && mSpinner != 0) animateSpinner(0, null); // a footer left showing goes away
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPullIfReady(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    private boolean startPullIfReady(float dy) {
        if (mState != IDLE || mGestureClosed) return false;
        if (dy > mTouchSlop && canPullDown()) mState = PULL_DOWN;
        else if (dy < -mTouchSlop && canPullUp()) mState = PULL_UP;
        else return false;
        if (mAnimator != null) mAnimator.cancel();
        mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mGestureClosed = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mState == IDLE) startPullIfReady(dy);
                // Once a pull has started, this layout keeps the gesture until the finger lifts.
                // Moving back past the start holds the content at zero instead of scrolling the
                // list, whereas the library hands the rest of the gesture back to the content. The
                // drag follows the finger linearly at half its distance, capped at 2.5 header
                // heights, whereas the library damps it along a curve that slows toward its limit.
                if (mState == PULL_DOWN) moveSpinner(Math.min(Math.max(dy / 2, 0), headerHeight() * 2.5f), true);
                else if (mState == PULL_UP) moveSpinner(Math.max(Math.min(dy / 2, 0), -footerHeight() * 2.5f), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        if (mState == PULL_DOWN) {
            mState = IDLE;
            if (canRefresh() && mSpinner >= headerHeight()) startRefresh();
            else animateSpinner(0, null);
        } else if (mState == PULL_UP) {
            mState = IDLE;
            if (canLoadMore() && -mSpinner >= footerHeight()) startLoadMore();
            else animateSpinner(mNoMoreData && mFooterFollowWhenNoMoreData && -mSpinner >= footerHeight() ? -footerHeight() : 0, null);
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        animateSpinner(headerHeight(), null);
        // The refresh listener runs at once while the header is still sliding open, and
        // startLoadMore does the same for its listener. The library calls them only when the open
        // animation ends.
        mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mState = LOADING;
        if (mFooter != null) mFooter.onStateChanged(true, mNoMoreData);
        animateSpinner(-footerHeight(), null);
        mLoadMoreListener.onLoadMore(this);
    }

    /** Moves content, header and footer together; positive shows the header, negative the footer. */
    private void moveSpinner(float spinner, boolean dragging) {
        mSpinner = spinner;
        View header = viewOf(mHeader), footer = viewOf(mFooter);
        if (mContent != null) mContent.setTranslationY(spinner);
        if (header != null) header.setTranslationY(Math.max(spinner, 0));
        if (footer != null) footer.setTranslationY(Math.min(spinner, 0));
        // Only header movement reaches the multi-purpose listener. The library also reports footer
        // movement and state changes to it.
        if (mMultiPurposeListener != null && spinner >= 0 && mHeader != null) {
            int height = headerHeight();
            mMultiPurposeListener.onHeaderMoving(mHeader, dragging, spinner / height, (int) spinner, height, (int) (height * 1.5f));
        }
    }

    private void animateSpinner(float target, Runnable end) {
        if (mAnimator != null) mAnimator.cancel();
        if (mSpinner == target || !isAttachedToWindow()) {
            moveSpinner(target, false);
            if (end != null) end.run();
            return;
        }
        // The spring-back takes 250 ms, whereas the library's default rebound duration is 300 ms.
        final ValueAnimator animator = ValueAnimator.ofFloat(mSpinner, target).setDuration(250);
        animator.addUpdateListener(a -> {
            if (mAnimator == a) moveSpinner((Float) a.getAnimatedValue(), false);
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                if (mAnimator != a) return;
                mAnimator = null;
                moveSpinner(target, false);
                if (end != null) end.run();
            }
        });
        mAnimator = animator;
        animator.start();
    }

    // ---- API ----

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    /** Whether scrolling a list content to its end starts loading more without a pull (on by default). */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /** Lets the content be pulled (and spring back) even where refresh or load more is off. */
    public SmartRefreshLayout setEnableOverScrollDrag(boolean enabled) {
        mEnableOverScrollDrag = enabled;
        return this;
    }

    /** With no more data, a pull up leaves the "no more data" footer showing below the content until the next touch. */
    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollowWhenNoMoreData = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.onStateChanged(mState == LOADING, noMoreData);
        return this;
    }

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) mPrimaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        applyPrimaryColors();
        return this;
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null) return;
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColors);
    }

    /** Shows the header and calls the refresh listener, as if pulled; false if busy or refresh is off. */
    public boolean autoRefresh() {
        if (mState != IDLE || !canRefresh()) return false;
        startRefresh();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // There is no default delay, so the header starts closing as soon as the posted task runs.
        // The library's no-argument finishRefresh waits so that the header stays open for a short
        // minimum time.
        return finishRefresh(0);
    }

    /** Ends a refresh after the given delay in ms. */
    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            // Closes straight away with no finishing step for the header. The library first lets
            // the header show its finished state, for the delay returned by the header's onFinish,
            // before closing.
            if (mState == REFRESHING) {
                mState = IDLE;
                animateSpinner(0, null);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        // Like finishRefresh, this adds no minimum display time for the footer.
        return finishLoadMore(0);
    }

    /** Ends a load more after the given delay in ms. */
    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (mState == LOADING) {
                mState = IDLE;
                if (mFooter != null) mFooter.onStateChanged(false, mNoMoreData);
                animateSpinner(0, null);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    /** Ends a refresh or load more at once, or closes a pulled header/footer. */
    public SmartRefreshLayout closeHeaderOrFooter() {
        if (mState == PULL_DOWN || mState == PULL_UP) mGestureClosed = true;
        mState = IDLE;
        if (mFooter != null) mFooter.onStateChanged(false, mNoMoreData);
        animateSpinner(0, null);
        return this;
    }
}
