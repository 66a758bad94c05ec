/*
 * Shows a tap-through series of full-screen guide images, then closes itself. startAty opens it
 * only while at least one of two SharedPreferences flags is still true; both flags default to
 * true. initViews picks the image list from those flags and the role extra, shows the first image,
 * clears both flags and posts a TeacherRootHotEvent. Each tap on the image shows the next one, and
 * a tap after the last image finishes the activity.
 */
package com.cmcc.amazingclass.common.guide.v2120;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.TeacherRootHotEvent;
import com.velradex.core.ui.activity.BaseActivity;

public class WeekClassGuideActivity extends BaseActivity {

    public static final String KEY_GUIDE_WEEK_CLASS = "key_guide_week_class"; //旧版本的展示
    public static final String KEY_GUIDE_WEEK_CLASS_SCORE_STATE = "key_guide_week_class_score_state"; //上墙奖状中和点评预发送

    @BindView(R.id.img_content)
    ImageView imgGuide;
    /**
     * Resource ids to show in order; initViews assigns it before the first setImgGuide call.
     */
    private int[] IMG_RES_LIST;
    /**
     * Position of the next image to show; it advances once per shown image.
     */
    private int index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // startAty always puts this extra; without any extras, getExtras() returns null and this
        // line throws.
        int role = getIntent().getExtras().getInt("userRole");
        //只在第一次展示空中课堂主界面的时候显示完整指引
        if (SPUtils.getInstance().getBoolean(KEY_GUIDE_WEEK_CLASS, true)) {
            // Role 1 sees all four images; any other role skips bg_guide_week_3.
            if (role == 1) {
                IMG_RES_LIST = new int[]{R.mipmap.bg_guide_week_1, R.mipmap.bg_guide_week_2, R.mipmap.bg_guide_week_3, R.mipmap.bg_guide_week_4};
            } else {
                IMG_RES_LIST = new int[]{R.mipmap.bg_guide_week_1, R.mipmap.bg_guide_week_2, R.mipmap.bg_guide_week_4};
            }
        } else if (SPUtils.getInstance().getBoolean(KEY_GUIDE_WEEK_CLASS_SCORE_STATE, true)) {
            IMG_RES_LIST = new int[]{R.mipmap.bg_guide_week_4};
        } else {
            // An empty list makes the first setImgGuide call finish at once.
            IMG_RES_LIST = new int[0];
        }

        setImgGuide();
        // Both flags are cleared as soon as the guide opens, whether or not the user taps through
        // to the end.
        SPUtils.getInstance().put(KEY_GUIDE_WEEK_CLASS, false);
        SPUtils.getInstance().put(KEY_GUIDE_WEEK_CLASS_SCORE_STATE, false);
        EventBusTool.postEvent(new TeacherRootHotEvent());
    }

    private void setImgGuide() {
        // With three images, the first call shows image 0, and taps show images 1 and 2; the
        // fourth call sees index 3 >= 3 and finishes.
        if (index >= IMG_RES_LIST.length) {
            finish();
        } else {
            imgGuide.setImageResource(IMG_RES_LIST[index]);
            // Each shown image re-binds the listener, so every tap re-enters this method with the
            // advanced index.
            imgGuide.setOnClickListener(view -> {
                setImgGuide();
            });
            index++;
        }
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_guide_week_class;
    }

    public static void startAty(int role) {

        if (isShowWeekGuide()) {
            Bundle bundle = new Bundle();
            bundle.putInt("userRole", role);
            ActivityUtils.startActivity(bundle, WeekClassGuideActivity.class);
        }
    }

    /**
     * 是否展示指引 版本更新的时候 把key置为true就行
     */
    public static boolean isShowWeekGuide() {
        return SPUtils.getInstance().getBoolean(KEY_GUIDE_WEEK_CLASS, true) || SPUtils.getInstance().getBoolean(KEY_GUIDE_WEEK_CLASS_SCORE_STATE, true);
    }
}
