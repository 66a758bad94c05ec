/*
 * Covers login with a verification code and provides answerImageCode, which ForgetPasswordTest and
 * WeChatLoginTest also use to get past the image-code dialog. The main test sends an SMS code for
 * a parent account and steps simulated time through the 60-second countdown. It then logs in,
 * checks that the parent home opens, and checks that the typed code reached loginByCode. The other
 * tests check the toast for an empty phone and that the agreement link opens the web screen with
 * its title.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.login.ui.VerifyCodeLoginActivity;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/** Image code, then an SMS code with a 60 s countdown, then login; the agreement link. */
public class VerifyCodeLoginTest extends AppTest {

    /** Answers the image code dialog the screen shows, typing the code its picture shows. */
    static void answerImageCode(FragmentActivity screen) {
        // A one-slot array lets the lambda keep the dialog it found, since a local captured by a
        // lambda must be effectively final.
        VerifyCodeImageDialog[] dialog = new VerifyCodeImageDialog[1];
        // Both the fragment and its view must exist, because a fragment can be found by tag before
        // its view has been created.
        waitFor("the image code dialog", () -> (dialog[0] = (VerifyCodeImageDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(VerifyCodeImageDialog.class.getName())) != null && dialog[0].getView() != null);
        View view = dialog[0].getView();
        ImageView picture = view.findViewById(R.id.img_verify_code);   // the picture at its own size at least
        assertTrue(picture.getWidth() >= picture.getDrawable().getIntrinsicWidth() && picture.getHeight() >= picture.getDrawable().getIntrinsicHeight());
        String shown = ReflectionHelpers.getField(dialog[0], "localCode");   // what the picture shows
        ((EditText) view.findViewById(R.id.et_verify_code)).setText(shown.toLowerCase());
        view.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void imageCodeThenSmsCodeLogsParentIn() throws Exception {
        account("13800000301", 2);
        VerifyCodeLoginActivity screen = open(VerifyCodeLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_user_phone_num)).setText("13800000301");
        TextView send = screen.findViewById(R.id.tv_send_auth_code);
        send.performClick();
        answerImageCode(screen);
        expectToast("发送成功");
        // After 59 of the 60 seconds the label reads 已发送(1) and is still disabled; one more second
        // ends the countdown and enables it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("已发送(1)", send.getText().toString());
        assertFalse(send.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(send.isEnabled());
        JsonObject sent = lastRequest("sendCodeByCheck");
        assertEquals("13800000301", sent.get("phone").getAsString());

        ((EditText) screen.findViewById(R.id.et_user_sms)).setText("4321");
        screen.findViewById(R.id.btn_login).performClick();
        assertStarted(ParentRootActivity.class, started());
        assertEquals("4321", lastRequest("loginByCode").get("verifyCode").getAsString());
    }

    @Test
    public void emptyPhoneAsksForIt() {
        open(VerifyCodeLoginActivity.class).findViewById(R.id.tv_send_auth_code).performClick();
        expectToast("请输入手机号码");
    }

    @Test
    public void agreementLinkOpensWebPage() {
        open(VerifyCodeLoginActivity.class).findViewById(R.id.tv_avow).performClick();
        Intent web = started();
        assertStarted(CommonWebActivity.class, web);
        assertEquals("服务协议", web.getStringExtra(CommonWebActivity.KEY_TITLE));
    }
}
