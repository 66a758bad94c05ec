/* Stand-in for Tencent Bugly's UpgradeInfo (com.tencent.bugly.beta): an offered upgrade; none is ever offered here. */
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
