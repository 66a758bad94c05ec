/*
 * Builds the main-screen title bar the same way as the login bar, but from its own layout, with a
 * bottom divider line and with white and text_color_1 as default colors. It inflates the layout
 * into this LinearLayout, sets the status-bar spacer to the device's status bar height, and styles
 * the spacer, Toolbar and title from positional ShadowStatusBar attributes. Besides hiding the
 * Toolbar, attribute index 2 can hide the spacer itself. Public fields expose the children, and
 * hintBottomLine hides the divider after construction.
 */
package com.cmcc.amazingclass.common.widget.staatus_bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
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

public class MainStatusBar extends LinearLayout {

    public View titleStatusBar;

    public Toolbar titleToolBar;

    public TextView titleToolText;

    public View titleBottomLineView;

    public MainStatusBar(Context context) {
        this(context, null);
    }

    public MainStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {

        LayoutInflater.from(context).inflate(R.layout.layout_main_status_bar, this);

        titleStatusBar = findViewById(R.id.title_status_bar);
        // LayoutParams resolves to LinearLayout's nested type, so the spacer's params must be of
        // that class or the cast throws.
        LayoutParams params = (LayoutParams) titleStatusBar.getLayoutParams();
        //直接设置它的高度为状态栏高度即可
        params.height = BarUtils.getStatusBarHeight();
        titleStatusBar.setLayoutParams(params);

        titleToolBar = (Toolbar) findViewById(R.id.title_tool_bar);

        titleToolText = (TextView) findViewById(R.id.title_tool_text);

        titleBottomLineView = findViewById(R.id.view_bottom_line);

        Resources.Theme theme = context.getTheme();
        // With both default style arguments 0, values come only from the XML attributes and the
        // theme; each getter below supplies the fallback.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs,
                R.styleable.ShadowStatusBar,
                0, 0);
        if (typedArray != null) {
            //状态栏的颜色
            @ColorInt int statusBarColor = typedArray.
                    getColor(4, this.getResources().getColor(R.color.white));
            titleStatusBar.setBackgroundColor(statusBarColor);
            titleToolBar.setBackgroundColor(statusBarColor);

            String toolTextValue = typedArray.getString(5);
            titleToolText.setText(toolTextValue);

            int toolTextColor = typedArray.getColor(6, this.getResources().getColor(R.color.text_color_1));
            titleToolText.setTextColor(toolTextColor);

            boolean haveShadow = typedArray.getBoolean(0, true);
            if (!haveShadow) {//去掉ToolBar的阴影
                if (Build.VERSION.SDK_INT >= 21) {
                    this.setElevation(0);
                }
            }

            // getResourceId returns the referenced drawable id, or the left-arrow icon when the
            // attribute is unset.
            int navigationIcon = typedArray.getResourceId(1, R.mipmap.ic_arrw_left_2);
            titleToolBar.setNavigationIcon(navigationIcon);

            boolean toolBarVisibility = typedArray.getBoolean(3, true);
            if (!toolBarVisibility) {
                titleToolBar.setVisibility(GONE);
            }

            // Index 2 only affects the spacer; the Toolbar's own visibility comes from index 3.
            // GONE removes the spacer from layout, not just from drawing.
            boolean statusViewVisibility = typedArray.getBoolean(2, true);
            if (!statusViewVisibility) {
                titleStatusBar.setVisibility(GONE);
            }

            // Recycling returns the array to a shared pool, so it must not be read afterwards.
            typedArray.recycle();
        }
    }

    /**
     * GONE also frees the divider's layout space; the change holds until a caller makes the view
     * visible again through the public field.
     */
    public void hintBottomLine() {
        titleBottomLineView.setVisibility(GONE);
    }
}
