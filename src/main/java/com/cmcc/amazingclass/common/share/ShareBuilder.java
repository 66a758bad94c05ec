/*
 * Collects share content (title, text, link and images) through chained setters and sends it
 * through ShareSDK's OnekeyShare to one platform per public method, or to a WeChat mini program
 * through the WeChat open SDK. It is Serializable so that both share dialogs can carry it inside a
 * fragment argument Bundle. Each share method builds a fresh OnekeyShare from the current fields,
 * so the setters must run before a share call. The WeChat methods pass the link with setUrl, while
 * the QQ methods use setTitleUrl.
 */
package com.cmcc.amazingclass.common.share;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

public class ShareBuilder implements Serializable {
    private String title;
    private String contentText;
    private String imagePath;
    /**
     * Default remote image, used as the share image unless setImageUrl replaces it; it is also the
     * image fetched for the mini-program thumbnail.
     */
    private String ImageUrl = "https://static.example/web/logo10.png";
    private String url;
    private String wxPath;
    private String wxUserName;
    /**
     * Copied unchanged into WXMiniProgramObject.miniprogramType; it is 0 unless set.
     */
    private int miniProgramType;

    private int tag;

    private void showShare(String platform, Context context) {
        final OnekeyShare oks = new OnekeyShare();
        if (platform != null) {
            oks.setPlatform(platform);
        }
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(contentText);
        oks.setImageUrl(ImageUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        // The local image path is added only when Helper.isNotEmpty accepts it; otherwise only
        // ImageUrl supplies the picture.
        if (Helper.isNotEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享微信好友
     *
     * @param context
     */
    public void shareWatch(Context context) {
        // Pinned to WeChat friends; apart from the platform name, this sequence matches
        // shareWechatMoments.
        final OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(Wechat.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(contentText);
        oks.setImageUrl(ImageUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        if (Helper.isNotEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享朋友圈
     *
     * @param context
     */
    public void shareWechatMoments(Context context) {
        final OnekeyShare oks = new OnekeyShare();
        // Pinned to WeChat moments; the link again goes through setUrl.
        oks.setPlatform(WechatMoments.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(contentText);
        oks.setImageUrl(ImageUrl);
        // url仅在微信（包括好友和朋友圈）中使用
        oks.setUrl(url);
        if (Helper.isNotEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 启动分享GUI
        oks.show(context);
    }

    public void shareQZone(Context context) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setPlatform(QZone.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(contentText);
        oks.setImageUrl(ImageUrl);
        // QQ zone takes the link through setTitleUrl instead of setUrl.
        oks.setTitleUrl(this.url);
        if (Helper.isNotEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * 分享QQ
     *
     * @param context
     */
    public void shareQQ(Context context) {
        final OnekeyShare oks = new OnekeyShare();
        // QQ sets no image URL here. The only picture it can get is the local imagePath, and the
        // link goes through setTitleUrl.
        oks.setPlatform(QQ.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(title);
        // text是分享文本，所有平台都需要这个字段
        oks.setText(contentText);
        oks.setTitleUrl(this.url);
        if (Helper.isNotEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        }
        // 启动分享GUI
        oks.show(context);
    }

    /**
     * Builds the mini-program object and the message right away, but sends them only inside the
     * callback, after ImageFactory delivers the thumbnail bitmap; nothing reaches WeChat before
     * that callback runs.
     */
    public void shareToWxMiNiProgram(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // url is the fallback web page, and wxUserName and wxPath pick the mini program and the
        // page in it; these come from the separate void setters.
        miniProgramObj.webpageUrl = url;
        miniProgramObj.miniprogramType = miniProgramType;
        miniProgramObj.userName = wxUserName;
        miniProgramObj.path = wxPath;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = contentText;


        ImageFactory.getBitmapByUrl(context, ImageUrl, new OnResultListener<Bitmap>() {
            @Override
            public void onResult(int code, String errorString, Bitmap bitmap) {
                // The bitmap is turned into PNG bytes before recycle, because the bitmap cannot be
                // read after it is recycled.
                msg.thumbData = ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG);
                bitmap.recycle();

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "miniProgram";
                req.message = msg;
                // WXSceneSession sends the card to a chat session rather than to moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        });
    }

    /**
     * Each setter up to setTag returns this for chaining, for example new
     * ShareBuilder().setTitle(t).setUrl(u).setImagePath(p).
     */
    public ShareBuilder setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
        return this;
    }

    public ShareBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public ShareBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareBuilder setImagePath(String imagePath) {
        this.imagePath = imagePath;
        return this;
    }

    public ShareBuilder setTag(int tag) {
        this.tag = tag;
        return this;
    }

    /**
     * This setter and the two that follow return void, so they must be called as separate
     * statements outside a setter chain.
     */
    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public void setWxPath(String path) {
        this.wxPath = path;

    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }
}
