/*
 * Calls LoginTurnManager.turn once for each lastLoginType from 0 to 2 and checks the started home,
 * the task flags and the cached session each time. Because the token differs on every pass, the
 * cache checks show that each turn overwrites the previous session.
 */
package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.SelectIdentityActivity;
import com.cmcc.amazingclass.login.utils.LoginTurnManager;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The home a login leads to follows the user's lastLoginType, and the session is cached first. */
public class LoginTurnManagerTest extends AppTest {

    @Test
    public void routesByLastLoginType() {
        // Indexed by lastLoginType: 0 leads to role selection, 1 to the teacher home and 2 to the
        // parent home.
        Class<?>[] homes = {SelectIdentityActivity.class, TeacherRootActivity.class, ParentRootActivity.class};
        for (int type = 0; type <= 2; type++) {
            UserBean user = new UserBean();
            user.setLastLoginType(type);
            user.setJwtToken("token" + type);
            LoginTurnManager.turn(RuntimeEnvironment.getApplication(), user);
            Intent home = started();
            assertEquals(homes[type].getName(), home.getComponent().getClassName());
            // The flags must be exactly NEW_TASK and CLEAR_TASK together, with no other bits set.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
            // A distinct token each pass shows the cache was rewritten by this turn and not left
            // from the last one.
            assertEquals("token" + type, UserCacheUtils.getToken());
            assertEquals(type, UserCacheUtils.getUserLastLoginType());
        }
    }
}
