/*
 * Runs the splash screen under two stored states. With nothing stored, it reaches the guide after
 * 3 simulated seconds, and swiping past the last page ends at password login and clears the
 * first-run flag. With the flag false and a cached session, it logs in by token and opens the
 * teacher home.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertFalse;

import android.support.v4.view.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.GuideActivity;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.cmcc.amazingclass.login.ui.SplashActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

import org.junit.Test;

/** The launch screen leads a first run through the guide, and a cached session home. */
public class StartTest extends AppTest {

    @Test
    public void firstRunSwipesThroughGuideToPasswordLogin() {
        open(SplashActivity.class);
        pass(3000);
        GuideActivity guide = follow(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        for (int page = 0; page < 3; page++) swipeLeft(pager);   // two pages on, then past the third
        assertStarted(PasswordLoginActivity.class, started());
        assertFalse(SPUtils.getInstance().getBoolean("is_first", true));
    }

    @Test
    public void cachedTokenLogsInToHomeOfTheRole() throws Exception {
        // This is set before the splash opens; otherwise the default true flag would send this run
        // down the guide path seen in the first test.
        SPUtils.getInstance().put("is_first", false);
        loggedIn("13800000101", 1);
        String token = UserCacheUtils.getToken();
        open(SplashActivity.class);
        pass(3000);
        assertStarted(TeacherRootActivity.class, started());
        org.junit.Assert.assertEquals(token, lastRequest("loginByToken").get("token").getAsString());
    }
}
