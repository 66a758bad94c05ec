/*
 * Builds a login title bar. It inflates a layout holding a status-bar spacer, a Toolbar and a
 * title TextView, sizes the spacer to the device's status bar height, then styles these parts from
 * XML attributes. The child views stay in public fields so callers can change them after
 * construction. Attributes are read by position from the ShadowStatusBar styleable, so each
 * numeric index depends on the order of that declaration.
 */
package com.cmcc.amazingclass.common.widget.staatus_bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.cmcc.amazingclass.R;

public class LoginStatusBar extends LinearLayout {

    public View titleStatusBar;

    public Toolbar titleToolBar;

    public TextView titleToolText;

    public LoginStatusBar(Context context) {
        this(context, null);
    }

    public LoginStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        // Inflating with this as root attaches the layout, so the findViewById calls below search
        // the new children.
        LayoutInflater.from(context).inflate(R.layout.layout_login_status_bar, this);

        titleStatusBar = findViewById(R.id.title_status_bar);
        // LayoutParams here is LinearLayout's nested type, so the spacer's params must be of that
        // class or the cast throws.
        LayoutParams params = (LayoutParams) titleStatusBar.getLayoutParams();
        //直接设置它的高度为状态栏高度即可
        params.height = BarUtils.getStatusBarHeight();
        titleStatusBar.setLayoutParams(params);

        titleToolBar = (Toolbar) findViewById(R.id.title_tool_bar);

        titleToolText = (TextView) findViewById(R.id.title_tool_text);

        Resources.Theme theme = context.getTheme();
        // Default style attribute and resource are 0, so only the XML attributes and the theme
        // supply values; anything unset takes the default given in each getter below.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.ShadowStatusBar,
                0, 0);
        if (typedArray != null) {
            //状态栏的颜色
            @ColorInt int statusBarColor = typedArray.
                    getColor(4, this.getResources().getColor(R.color.status_bar_color));
            titleStatusBar.setBackgroundColor(statusBarColor);
            titleToolBar.setBackgroundColor(statusBarColor);

            // An absent title gives null, which TextView shows as empty text.
            String toolTextValue = typedArray.getString(5);
            titleToolText.setText(toolTextValue);

            int toolTextColor = typedArray.getColor(6, Color.WHITE);
            titleToolText.setTextColor(toolTextColor);

            // The shadow stays unless the attribute is explicitly false, and removing it only
            // takes effect on API 21 and above.
            boolean haveShadow = typedArray.getBoolean(0, true);
            if (!haveShadow) {//去掉ToolBar的阴影
                if (Build.VERSION.SDK_INT >= 21) {
                    this.setElevation(0);
                }
            }

            // The value is passed to the Toolbar as a drawable resource id; when unset, the white
            // back arrow is used.
            int navigationIcon = typedArray.getInteger(1, com.cmcc.amazingclass.R.mipmap.ic_arrow_back_white_24dp);
            titleToolBar.setNavigationIcon(navigationIcon);

            boolean toolBarVisibility = typedArray.getBoolean(3, true);
            if (!toolBarVisibility) {
                titleToolBar.setVisibility(GONE);
            }

            // Recycling returns the array to a shared pool, so it must not be read afterwards.
            typedArray.recycle();
        }
    }


}
