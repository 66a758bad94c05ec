/*
 * RelativeLayout that shows up to three student avatars as circle images loaded with Glide.
 * setImageUrl rebuilds the children from the list: a larger image in the center and smaller ones
 * at the left and right edges, all sized from mImageWidth in dp. The order of addView sets the
 * overlap: the center image is added last, so it is drawn over the side ones.
 */
package com.cmcc.amazingclass.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GroupHeadLayout extends RelativeLayout {

    /**
     * Base avatar size in dp, 52 by default. It is read only when images are built, so
     * setImageWidth takes effect at the next setImageUrl.
     */
    private int mImageWidth;

    public GroupHeadLayout(Context context) {
        super(context);
        mImageWidth = 52;
        init();
    }

    public GroupHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mImageWidth = 52;
        init();
    }

    public GroupHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mImageWidth = 52;
        init();
    }

    private void init() {
        // Padding is in raw pixels, 10 on each side.
        setPadding(10, 10, 10 , 10);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public void setImageUrl(List<StudentBean> items) {
        // An empty list returns before removeAllViews, so the avatars already shown stay.
        if (Helper.isEmpty(items)) {
            return;
        }
        removeAllViews();

        //最多显示3个头像
        int size = items.size() > 3 ? 3 : items.size();
        // The count is capped at 3, so with 5 students only the first three are used.
        switch (size){
            case 1:
                setImageView1(items.get(0).getIconUrl());
                break;
            case 2:
                setImageView2(items.get(1).getIconUrl());
                setImageView1(items.get(0).getIconUrl());
                break;
            case 3:
                // With three items, item 0 goes on the left, item 2 on the right and item 1 in the
                // center.
                setImageView3(items.get(0).getIconUrl());
                setImageView2(items.get(2).getIconUrl());
                setImageView1(items.get(1).getIconUrl());
                break;
            default:
                break;
        }
    }

    private void setImageView1(String imageUrl){
        CircleImageView circleImageView = new CircleImageView(getContext());
        Glide.with(getContext()).load(imageUrl).into(circleImageView);
        // At density 2, 52 dp is 104 px; times 0.7 that is 72.8, which intValue truncates to 72
        // px.
        Double result = 0.7 * SizeUtils.dp2px(mImageWidth);
        LayoutParams layoutParams = new LayoutParams(result.intValue(), result.intValue());
        layoutParams.addRule(CENTER_IN_PARENT);
        circleImageView.setLayoutParams(layoutParams);
        addView(circleImageView);
    }

    private void setImageView2(String imageUrl){
        CircleImageView circleImageView = new CircleImageView(getContext());
        Glide.with(getContext()).load(imageUrl).into(circleImageView);
        // Half the base size, so 104 px becomes 52 px; the image sits at the right edge, centered
        // vertically.
        Double result = 0.5 * SizeUtils.dp2px(mImageWidth);
        LayoutParams layoutParams = new LayoutParams(result.intValue(), result.intValue());
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.addRule(CENTER_VERTICAL);
        circleImageView.setLayoutParams(layoutParams);
        addView(circleImageView);
    }

    private void setImageView3(String imageUrl){
        CircleImageView circleImageView = new CircleImageView(getContext());
        Glide.with(getContext()).load(imageUrl).into(circleImageView);
        Double result = 0.5 * SizeUtils.dp2px(mImageWidth);
        LayoutParams layoutParams = new LayoutParams(result.intValue(), result.intValue());
        // With no horizontal rule, the image sits at the left padding edge.
        layoutParams.addRule(CENTER_VERTICAL);
        circleImageView.setLayoutParams(layoutParams);
        addView(circleImageView);
    }

    public void setImageWidth(int imageWidth){
        mImageWidth = imageWidth;
    }
}
