/*
 * Checks the SMS password reset for an account with phone 13800000501. The change button starts
 * disabled, and the send link raises the image-code dialog that
 * VerifyCodeLoginTest.answerImageCode fills in. Once a code is sent and a long enough password is
 * typed, the button is enabled. The reset request must carry the typed phone, code and password
 * unchanged.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.ui.ForgetPasswordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Phone, image code, SMS code and a new password of 6 or more set the password and close the screen. */
public class ForgetPasswordTest extends AppTest {

    @Test
    public void resetsPasswordWithSmsCode() throws Exception {
        account("13800000501", 1);
        ForgetPasswordActivity screen = open(ForgetPasswordActivity.class);
        assertFalse(screen.findViewById(R.id.btn_change_paw).isEnabled());
        ((EditText) screen.findViewById(R.id.et_user_phone_num)).setText("13800000501");
        screen.findViewById(R.id.tv_send_auth_code).performClick();
        VerifyCodeLoginTest.answerImageCode(screen);
        expectToast("发送成功");
        ((EditText) screen.findViewById(R.id.et_user_sms)).setText("2468");
        EditText password = screen.findViewById(R.id.et_user_paw);
        View change = screen.findViewById(R.id.btn_change_paw);
        // Five characters keep the button off and six turn it on, which is the edge of the
        // 6-or-more rule.
        password.setText("newpw");
        assertFalse(change.isEnabled());
        password.setText("newpw6");
        assertTrue(change.isEnabled());
        change.performClick();
        expectToast("设置密码成功");
        // Success closes the screen instead of opening another.
        assertTrue(screen.isFinishing());
        JsonObject sent = lastRequest("user/editPasswordByVerifyCode");
        assertEquals("13800000501", sent.get("phone").getAsString());
        assertEquals("2468", sent.get("verifyCode").getAsString());
        assertEquals("newpw6", sent.get("password").getAsString());
    }
}
