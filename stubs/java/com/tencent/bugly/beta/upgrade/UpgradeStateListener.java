/* Stand-in for Tencent Bugly's UpgradeStateListener (com.tencent.bugly.beta.upgrade), written from this app's calls. */
package com.tencent.bugly.beta.upgrade;

public interface UpgradeStateListener {
    void onUpgrading(boolean isManual);

    void onDownloadCompleted(boolean isManual);

    void onUpgradeSuccess(boolean isManual);

    void onUpgradeFailed(boolean isManual);

    void onUpgradeNoVersion(boolean isManual);
}
