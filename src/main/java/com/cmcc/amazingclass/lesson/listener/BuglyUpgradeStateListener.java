/*
 * Implements Bugly's UpgradeStateListener so it can be registered for upgrade state callbacks:
 * upgrading, download completed, success, failure and no new version. Each callback receives a
 * flag telling whether the upgrade was started manually.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

/**
 *@description Bugly升级更新监听
 */
public class BuglyUpgradeStateListener implements UpgradeStateListener {
    @Override
    public void onUpgrading(boolean isManual) {

    }

    @Override
    public void onDownloadCompleted(boolean isManual) {

    }

    @Override
    public void onUpgradeSuccess(boolean isManual) {

    }

    @Override
    public void onUpgradeFailed(boolean isManual) {

    }

    @Override
    public void onUpgradeNoVersion(boolean isManual) {

    }
}
