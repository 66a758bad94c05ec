/* Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments), a share service that can't be had here, written from this
   app's calls: only the platform name that OnekeyShare.setPlatform takes. */
package cn.sharesdk.wechat.moments;

public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
