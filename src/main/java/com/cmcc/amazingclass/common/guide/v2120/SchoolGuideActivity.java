/*
 * Shows the school-side guide as a full-screen, tap-through image sequence, and keeps the one-time
 * flags for that guide and two related hints in SPUtils preferences. startAty opens the screen
 * only while KEY_GUIDE_SCHOOL reads true, which is its default when unset. onCreate clears that
 * flag, so the guide appears once. initViews picks the image list by role, and setImgGuide moves
 * through it on each tap, finishing the activity when the list runs out. The send-button and
 * setting-push flags follow the same pattern: they read true by default and stay true until their
 * hint method stores false.
 */
package com.cmcc.amazingclass.common.guide.v2120;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.activity.BaseActivity;

/*
 * 上墙端引导页
 */
public class SchoolGuideActivity extends BaseActivity {

    public static final String KEY_GUIDE_SCHOOL = "key_guide_school"; // 上墙端引导页
    public static final String KEY_GUIDE_SCHOOL_SEND_BTN = "key_guide_school_send_btn"; // 上墙端录制按钮
    public static final String KEY_GUIDE_SCHOOL_SETTING_PUSH = "key_guide_school_setting_push";  // 上墙端设置推荐到第一个学期提示

    @BindView(R.id.img_content)
    ImageView imgGuide;
    /**
     * Image resources shown in order; initViews assigns them before the first setImgGuide call.
     */
    private int[] IMG_RES_LIST;
    /**
     * Position of the next image to show, which is also the number of images already shown.
     */
    private int index = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is cleared at creation rather than at the end, so leaving the guide early still
        // counts as seen.
        SPUtils.getInstance().put(KEY_GUIDE_SCHOOL, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Needs the extras bundle that startAty puts in. Role 1 gets both images; any other role
        // gets only the second.
        int role = getIntent().getExtras().getInt("userRole");
        if (role == 1) {
            IMG_RES_LIST = new int[]{R.mipmap.bg_guide_school_2120_1, R.mipmap.bg_guide_school_2120_2};
        } else {
            IMG_RES_LIST = new int[]{R.mipmap.bg_guide_school_2120_2};
        }

        setImgGuide();
    }

    private void setImgGuide() {
        // Each tap re-enters here. For role 1 the first call shows image one, the first tap shows
        // image two, and the second tap finds index 2 equal to the length and finishes.
        if (index >= IMG_RES_LIST.length) {
            finish();
        } else {
            imgGuide.setImageResource(IMG_RES_LIST[index]);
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

        if (isShowSchoolGuide()) {
            Bundle bundle = new Bundle();
            bundle.putInt("userRole", role);
            ActivityUtils.startActivity(bundle, SchoolGuideActivity.class);
        }
    }

    /**
     * 是否展示指引 版本更新的时候 把key置为true就行
     */
    public static boolean isShowSchoolGuide() {
        // Reads true until onCreate of this activity has stored false.
        return SPUtils.getInstance().getBoolean(KEY_GUIDE_SCHOOL, true);
    }

    /**
     * 是否显示录制按钮的指引
     */
    public static boolean isShowSchoolSendBtnGuide() {
        return SPUtils.getInstance().getBoolean(KEY_GUIDE_SCHOOL_SEND_BTN, true);
    }

    /**
     * 不再显示录制按钮的指引
     */
    public static void hintSchoolSendBtnGuide() {
        // After this call, isShowSchoolSendBtnGuide returns false.
        SPUtils.getInstance().put(KEY_GUIDE_SCHOOL_SEND_BTN, false);
    }


    public static boolean isShowSchoolSettingPushGuide() {
        return SPUtils.getInstance().getBoolean(KEY_GUIDE_SCHOOL_SETTING_PUSH, true);
    }

    public static void hintShowSchoolSettingPushGuide() {
        // After this call, isShowSchoolSettingPushGuide returns false.
        SPUtils.getInstance().put(KEY_GUIDE_SCHOOL_SETTING_PUSH, false);
    }
}
