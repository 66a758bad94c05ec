/* Stand-in for ShareSDK's Wechat platform (cn.sharesdk.wechat.friends), a share service that can't be had here, written from this
   app's calls: only the platform name that OnekeyShare.setPlatform takes. */
package cn.sharesdk.wechat.friends;

public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
