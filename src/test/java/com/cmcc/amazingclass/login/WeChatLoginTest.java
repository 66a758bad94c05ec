/*
 * Tests login with WeChat. Clicking the WeChat button where WeChat is not installed only shows a
 * toast. weChatAnswers plays WeChat's reply by opening WXEntryActivity with the response bundle
 * plus the message fields and checksum the SDK reads. The main test follows an account with no
 * WeChat binding from loginByWechat, through phone entry and SMS binding, to the teacher home. It
 * then logs out and replays the answer to show that the binding was kept.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.InputBindPhoneActivity;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.cmcc.amazingclass.login.ui.WXBindPhoneActivity;
import com.cmcc.amazingclass.login.utils.TokenUtils;
import com.cmcc.amazingclass.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** WeChat's answer reaches the app's entry activity and logs in, binding a phone first if needed. */
public class WeChatLoginTest extends AppTest {

    /** Opens the app's entry activity the way WeChat does after the user grants the login. */
    private void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the login as granted, and the code travels in the same bundle;
        // loginByWechat is later checked to carry it.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle extras = new Bundle();
        // The response fields are written into the extras first, and the message fields below are
        // added alongside them.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=", sender = "com.tencent.mm";
        int sdkVersion = 638058496;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", sdkVersion);
        extras.putString("_mmessage_appPackage", sender);
        // the checksum WeChat signs its message with, made by the SDK's own message channel
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, sender));
        open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras));
    }

    @Test
    public void weChatButtonWithoutWeChatShowsItsMessage() {
        open(PasswordLoginActivity.class).findViewById(R.id.btn_wx_logo).performClick();
        expectToast("您手机尚未安装微信，请安装后再登录");
    }

    @Test
    public void unboundAccountBindsPhoneThenLogsInDirectly() throws Exception {
        account("13800000401", 1);
        open(PasswordLoginActivity.class);
        weChatAnswers("wxcode401");
        InputBindPhoneActivity input = follow(InputBindPhoneActivity.class);
        assertEquals("wxcode401", lastRequest("loginByWechat").get("code").getAsString());
        assertFalse(input.findViewById(R.id.btn_login).isEnabled());   // no phone yet: no going on
        ((EditText) input.findViewById(R.id.et_user_phone_num)).setText("13800000401");
        assertTrue(input.findViewById(R.id.btn_login).isEnabled());
        input.findViewById(R.id.btn_login).performClick();

        // The phone typed on the previous screen is what wechatBind must send, together with a
        // non-empty openId.
        WXBindPhoneActivity bind = follow(WXBindPhoneActivity.class);
        assertFalse(bind.findViewById(R.id.btn_login).isEnabled());   // no code yet: no login
        bind.findViewById(R.id.tv_send_auth_code).performClick();
        VerifyCodeLoginTest.answerImageCode(bind);
        expectToast("发送成功");
        ((EditText) bind.findViewById(R.id.et_user_sms)).setText("5678");
        bind.findViewById(R.id.btn_login).performClick();
        assertStarted(TeacherRootActivity.class, started());
        JsonObject sent = lastRequest("wechatBind");
        assertEquals("13800000401", sent.get("phone").getAsString());
        assertTrue(sent.get("openId").getAsString().length() > 0);

        TokenUtils.exitLogin();   // after a logout, the next WeChat login of this account goes straight home
        // The logout leads back to password login, and the same code then skips both binding
        // screens.
        follow(PasswordLoginActivity.class);
        weChatAnswers("wxcode401");
        assertStarted(TeacherRootActivity.class, started());
    }
}
