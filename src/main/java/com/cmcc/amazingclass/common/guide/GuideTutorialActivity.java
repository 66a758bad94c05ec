/*
 * Shows a fixed sequence of four guide layouts, one at a time, inside flContent. The next button
 * on each page moves to the following layout, and the screen closes itself after the last one. The
 * first-guide flag is cleared as soon as the screen is created, so startAty will not open it
 * again.
 */
package com.cmcc.amazingclass.common.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.activity.BaseActivity;

public class GuideTutorialActivity extends BaseActivity {

    /**
     * The order of this array sets the page order. Every layout listed must contain a view with id
     * btn_next, because setImgGuide looks it up and attaches a listener to it without a null
     * check.
     */
    private static final int[] IMG_RES_LIST = {
            R.layout.layout_guide_action_1,
            R.layout.layout_guide_action_2,
            R.layout.layout_guide_action_3,
            R.layout.layout_guide_action_4
    };

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * Index of the next page to show. It starts at 0 and goes up by one each time a page is shown,
     * so it equals IMG_RES_LIST.length once the last page is on screen.
     */
    private int index = 0;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_guide_tutorial;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written on creation, not when the guide finishes, so leaving the screen
        // early still counts as having seen it.
        SPUtils.getInstance().put(GuiConstant.IS_FIRST, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setImgGuide();
    }

    /**
     * 显示下一页引导，全部显示完后关闭页面
     */
    private void setImgGuide() {
        // With 4 layouts, the fourth page leaves index at 4. The next tap reaches this check and
        // finishes instead of reading past the end of the array.
        if (index >= IMG_RES_LIST.length) {
            finish();
            return;
        }
        // Clears the previous page so only one page is shown at a time.
        flContent.removeAllViews();
        View view = LayoutInflater.from(this).inflate(IMG_RES_LIST[index], null);
        view.findViewById(R.id.btn_next).setOnClickListener((v) -> {
            setImgGuide();
        });
        flContent.addView(view);
        // Incremented after the page is added, so the listener set above will show the following
        // page when tapped.
        index++;
    }

    /**
     * Opens the guide only while the stored first-guide flag is true, or has never been written.
     */
    public static void startAty() {
        if (SPUtils.getInstance().getBoolean(GuiConstant.IS_FIRST, true)) {
            ActivityUtils.startActivity(GuideTutorialActivity.class);
        }
    }
}
