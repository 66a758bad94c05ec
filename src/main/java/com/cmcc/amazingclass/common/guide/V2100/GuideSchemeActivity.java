/*
 * Full-screen, one-time introduction that closes when its dismiss button is tapped. It records
 * that it has been shown under its own key, and also clears the shared first-guide flag. As a
 * result, GuideTutorialActivity.startAty no longer opens the tutorial once this screen has been
 * created.
 */
package com.cmcc.amazingclass.common.guide.V2100;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.guide.GuiConstant;
import com.velradex.core.ui.activity.BaseActivity;

public class GuideSchemeActivity extends BaseActivity {

    /**
     * Preference key set to true once this screen's views are built. startAty reads it to decide
     * whether to open the screen.
     */
    public static final String KEY_SCHEME_GUI = "key_scheme_gui";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The full-screen flags are applied to the window before super.onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // Clears the same flag GuideTutorialActivity uses, so the tutorial is skipped after this
        // screen has appeared.
        SPUtils.getInstance().put(GuiConstant.IS_FIRST, false);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The flag is set when the views are built, not when the screen is dismissed, so leaving
        // the screen early still stops it from being shown again.
        SPUtils.getInstance().put(KEY_SCHEME_GUI, true);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_guide_scheme;
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        findViewById(R.id.btn_dismiss).setOnClickListener((v) -> {
            finish();
        });
    }

    public static void startAty() {//第二次再进来，不做方案介绍
        // The default is false, so the screen opens until initViews has stored true.
        if (!SPUtils.getInstance().getBoolean(KEY_SCHEME_GUI, false)) {
            ActivityUtils.startActivity(GuideSchemeActivity.class);
        }
    }
}
