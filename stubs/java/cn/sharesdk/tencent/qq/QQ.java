/* Stand-in for ShareSDK's QQ platform (cn.sharesdk.tencent.qq), a share service that can't be had here, written from this
   app's calls: only the platform name that OnekeyShare.setPlatform takes. */
package cn.sharesdk.tencent.qq;

public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
