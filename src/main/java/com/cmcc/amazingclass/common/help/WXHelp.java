/*
 * Wraps the WeChat open SDK. It lazily creates one shared IWXAPI, registers the app id with it,
 * and starts a WeChat authorization request for login when the WeChat app is installed.
 */
package com.cmcc.amazingclass.common.help;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXHelp {

    public static String APP_ID = "YOUR_WECHAT_APP_ID";
    public static IWXAPI api;

    /**
     * 初始化微信
     */
    public static IWXAPI onRegister(Context mContext) {
        // Created once and reused; registerApp below still runs on every call.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(mContext, APP_ID, true);
        }
        //注册到微信
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 发起登陆
     */
    public static void startWxLogin(Context mContext) {
        WXHelp.onRegister(mContext);
        // Without the app installed, a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("您手机尚未安装微信，请安装后再登录");
            return;
        }

        //注册到微信
        api.registerApp(APP_ID);
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for access to the user's profile. sendReq hands the
        // request to the WeChat app, and this method returns without waiting for the result.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_xb_live_state";
        api.sendReq(req);

    }

}
