/* Stand-in for ShareSDK's QZone platform (cn.sharesdk.tencent.qzone), a share service that can't be had here, written from this
   app's calls: only the platform name that OnekeyShare.setPlatform takes. */
package cn.sharesdk.tencent.qzone;

public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
