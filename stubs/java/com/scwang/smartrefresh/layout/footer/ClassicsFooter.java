/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout.footer), written from this app's calls:
 * a plain footer row, a small progress spinner beside a status text (pull / loading / no more data). */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * Builds a centred row of a spinner and grey label, starting in the pulling state; onStateChanged
 * shows the spinner only while loading with more data, no-more-data text outranking loading, and
 * setPrimaryColors ignores zero or missing colours.
 */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    private final ProgressBar mProgress;
    private final TextView mTitle;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setMinimumHeight(DensityUtil.dp2px(60));
        mProgress = new ProgressBar(context);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setTextColor(0xff666666);
        LayoutParams textLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.leftMargin = DensityUtil.dp2px(10);
        addView(mProgress);
        addView(mTitle, textLp);
        setDrawableSize(20);
        onStateChanged(false, false);
    }

    /** Size of the progress drawable, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = DensityUtil.dp2px(size);
        mProgress.setLayoutParams(new LayoutParams(px, px));
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0 && colors[0] != 0) setBackgroundColor(colors[0]);
        if (colors.length > 1 && colors[1] != 0) mTitle.setTextColor(colors[1]);
    }

    @Override
    public void onStateChanged(boolean loading, boolean noMoreData) {
        mProgress.setVisibility(loading && !noMoreData ? VISIBLE : GONE);
        mTitle.setText(noMoreData ? REFRESH_FOOTER_NOTHING : loading ? REFRESH_FOOTER_LOADING : REFRESH_FOOTER_PULLING);
    }
}
