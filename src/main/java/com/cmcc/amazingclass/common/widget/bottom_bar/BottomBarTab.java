/*
 * Builds one bottom-bar tab in code: a 24dp icon over an 11sp title, centred in the frame, plus a
 * badge layered on top. setSelected swaps the icon resource and title colour along with the view's
 * selected state. setUnreadCount shows or hides the badge. The constructor ends by applying the
 * unselected look, so a new tab needs no further set-up.
 */
package com.cmcc.amazingclass.common.widget.bottom_bar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.DrawableRes;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBar: an icon over a title, in its normal or selected look, with a red
 * unread count badge at the icon's corner.
 */
public class BottomBarTab extends FrameLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#2F9BFF");

    /**
     * Drawable resource ids; setSelected loads one of them on each change.
     */
    private final int iconNormal;
    private final int iconSelected;
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    public BottomBarTab(Context context, @DrawableRes int iconNormal, @DrawableRes int iconSelected, String titleText) {
        super(context);
        this.iconNormal = iconNormal;
        this.iconSelected = iconSelected;
        float density = getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int iconSize = (int) (24 * density);
        content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
        title = new TextView(context);
        title.setText(titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = (int) (2 * density);
        content.addView(title, titleParams);
        // Centring the whole icon-and-title column keeps it in the middle of the tab at any tab
        // width.
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        badge.setPadding(pad, 0, pad, 0);
        badge.setMinWidth((int) (16 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F54141"));
        // An 8dp radius on a 16dp-tall badge fully rounds its ends, and at the 16dp minimum width
        // it is a circle.
        bg.setCornerRadius(8 * density);
        badge.setBackground(bg);
        LayoutParams badgeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (16 * density), Gravity.CENTER_HORIZONTAL | Gravity.TOP);
        // With centre-horizontal gravity the left margin moves the badge's centre 18dp right of
        // the tab's centre, beyond the icon's right edge at 12dp.
        badgeParams.leftMargin = (int) (18 * density);
        badgeParams.topMargin = (int) (2 * density);
        addView(badge, badgeParams);
        // Hidden until setUnreadCount receives a positive count.
        badge.setVisibility(GONE);

        setSelected(false);
    }

    @Override
    public void setSelected(boolean selected) {
        // Keeping the view's selected state lets the framework and callers read it as for any
        // view.
        super.setSelected(selected);
        icon.setImageResource(selected ? iconSelected : iconNormal);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    /** Shows count on the badge ("99+" above 99); 0 or less hides it. */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            badge.setVisibility(GONE);
        } else {
            // 7 shows "7", and 100 shows "99+".
            badge.setText(count > 99 ? "99+" : String.valueOf(count));
            badge.setVisibility(VISIBLE);
        }
    }
}
