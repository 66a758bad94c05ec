/* Stand-in for SmartRefreshLayout's PhoenixHeader (com.scwang.smartrefresh.header), written from this app's calls:
 * a plain header, a progress spinner centred on the primary colour, shown while pulled and refreshing. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class PhoenixHeader extends FrameLayout implements RefreshHeader {

    public PhoenixHeader(Context context) {
        this(context, null);
    }

    public PhoenixHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(DensityUtil.dp2px(80));
        int size = DensityUtil.dp2px(30);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0 && colors[0] != 0) setBackgroundColor(colors[0]);
    }
}
