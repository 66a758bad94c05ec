/*
 * Shows an about screen with the app version, an upgrade hint, a link to the service agreement and
 * an upgrade check. The layout comes from setResLayoutId. initViews fills in the views and
 * initEvent attaches the click handlers; both are hooks of the base activity.
 */
package com.cmcc.amazingclass.user.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseActivity;
import com.tencent.bugly.beta.Beta;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_app_version_name)
    TextView tvAppVersionName;
    @BindView(R.id.btn_service_pro)
    TextView btnServicePro;
    @BindView(R.id.tv_version_hint)
    TextView tvVersionHint;
    @BindView(R.id.btn_check_version)
    LinearLayout btnCheckVersion;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        // Prefixes the version name with V, so 1.2.0 is shown as V1.2.0.
        tvAppVersionName.setText("V" + AppUtils.getAppVersionName());

        // A null upgrade info from Bugly's Beta selects the hint saying the app is already the
        // latest version. Any non-null value selects the hint inviting an immediate update.
        if (Beta.getUpgradeInfo() == null) {
            tvVersionHint.setText("当前已经是最新版本");
        } else {
            tvVersionHint.setText("有新版本，立即更新");
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Opens the service-agreement HTML bundled in the app's assets in the shared web screen,
        // titled as the service agreement.
        btnServicePro.setOnClickListener(view -> CommonWebActivity.startAty("服务协议","file:///android_asset/html/service_protocol.html"));

        // Each tap asks Beta to run an upgrade check.
        btnCheckVersion.setOnClickListener(view -> Beta.checkUpgrade());
    }



    public static void startAty() {
        ActivityUtils.startActivity(AboutActivity.class);
    }
}
