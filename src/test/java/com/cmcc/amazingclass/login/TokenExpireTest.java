/*
 * Starts the splash with a token the server answers as expired. It checks that the login screen
 * follows, the cached token becomes empty and a TokenExpireDialog shows its message, while a login
 * screen opened directly shows none. The notice helper looks the dialog up by its class name as
 * the tag.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.cmcc.amazingclass.login.ui.SplashActivity;
import com.cmcc.amazingclass.login.ui.dialog.TokenExpireDialog;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

import org.junit.Test;

/** A reply saying the token expired ends the session and shows the login screen with its notice. */
public class TokenExpireTest extends AppTest {

    private static TokenExpireDialog notice(PasswordLoginActivity login) {
        // Idling first lets a pending fragment transaction run, so a dialog that was just
        // committed can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return (TokenExpireDialog) login.getSupportFragmentManager().findFragmentByTag(TokenExpireDialog.class.getName());
    }

    @Test
    public void expiredTokenLeadsToLoginWithNotice() {
        UserCacheUtils.cacheToken("expired-token");
        open(SplashActivity.class);
        PasswordLoginActivity login = follow(PasswordLoginActivity.class);
        assertEquals("", UserCacheUtils.getToken());
        TokenExpireDialog dialog = notice(login);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("登录已过期，请重新登录", ((TextView) dialog.getView().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void plainLoginScreenShowsNoNotice() {
        // Null means no fragment was ever added under that tag.
        assertNull(notice(open(PasswordLoginActivity.class)));
    }
}
