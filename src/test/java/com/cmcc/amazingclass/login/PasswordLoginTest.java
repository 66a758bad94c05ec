/*
 * Tests the password login screen through the login helper, which fills both fields and clicks a
 * button that must already be enabled. One test follows a teacher account to the teacher home and
 * inspects what rsaLogin received. The other uses a seven-digit phone and expects the refusal
 * toast.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;
import android.widget.EditText;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Phone and password, the password RSA-encrypted, lead home; a short phone gets the server's refusal. */
public class PasswordLoginTest extends AppTest {

    private PasswordLoginActivity login(String phone, String password) {
        PasswordLoginActivity screen = open(PasswordLoginActivity.class);
        ((EditText) screen.findViewById(R.id.et_user_phone_num)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_user_phone_paw)).setText(password);
        // The button is enabled even for the seven-digit phone, so that phone is refused only
        // after the click.
        assertTrue(screen.findViewById(R.id.btn_login).isEnabled());
        screen.findViewById(R.id.btn_login).performClick();
        return screen;
    }

    @Test
    public void teacherLogsInWithEncryptedPassword() throws Exception {
        account("13800000201", 1);
        login("13800000201", "secret1");
        assertStarted(TeacherRootActivity.class, started());
        JsonObject sent = lastRequest("rsaLogin");
        assertEquals("13800000201", sent.get("phone").getAsString());
        String password = sent.get("password").getAsString();
        // The typed password must not reach the server as plain text.
        assertNotEquals("secret1", password);
        assertEquals(128, Base64.decode(password, Base64.DEFAULT).length);   // one block of the 1024-bit key
    }

    @Test
    public void shortPhoneShowsTheRefusal() {
        login("1380000", "secret1");
        expectToast("请输入正确的手机号码");
    }
}
