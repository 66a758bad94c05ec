/*
 * Sets up the Sophix hot-patch library before the real Application, App, named in the SophixEntry
 * annotation, takes over. attachBaseContext installs MultiDex and then configures Sophix with the
 * installed version name, registering a listener that logs patch-load results.
 */
package com.cmcc.amazingclass.common;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * 热更新stub程序，在attachBaseContext中初始化Sophix，真正的Application为App。
 */

public class SophixStubApplication extends SophixApplication {
    private final String TAG = "SophixStubApplication";
    // @Keep标注关闭混淆
    @SophixEntry(App.class)
    @Keep
    static class RealApplicationStub {
    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs before initSophix so that classes outside the primary dex file can be loaded during
        // Sophix setup.
        MultiDex.install(this);
        initSophix();
    }

    private void initSophix() {
        // Fallback version, kept only if the package lookup below throws.
        String appVersion = "2.9.1";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // 获取失败时使用默认版本号
        }
        final String finalVersion = appVersion;
        // Chained configuration: null secret metadata arguments, debug off, full logging, then
        // initialize() last once every setting is applied.
        SophixManager.getInstance().setContext(this)
                .setAppVersion(finalVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(false)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    // Only codes 1 and 12 are logged; any other code passes silently.
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i(TAG, "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启
                            Log.i(TAG, "sophix preload patch success. restart app to make effect.");
                        }
                    }
                }).initialize();
    }
}
