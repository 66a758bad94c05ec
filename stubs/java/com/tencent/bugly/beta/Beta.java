/* Stand-in for Tencent Bugly's upgrade module (com.tencent.bugly.beta), written from this app's calls: the
 * settings the app assigns, and an upgrade check that, with no upgrade service, always finds no new version. */
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import java.io.File;

public class Beta {
    public static int upgradeDialogLayoutId;
    public static boolean autoCheckUpgrade = true;
    public static long initDelay;
    public static int largeIconId;
    public static int smallIconId;
    public static boolean enableNotification;
    public static long upgradeCheckPeriod;
    public static File storageDir;
    public static boolean enableHotfix;
    public static UpgradeStateListener upgradeStateListener;

    /** The offered upgrade, or null when none is known. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }

    public static void checkUpgrade() {
        check(true);
    }

    public static void check(boolean isManual) {
        if (upgradeStateListener != null) {
            upgradeStateListener.onUpgradeNoVersion(isManual);
        }
    }
}
