package com.cmcc.amazingclass.login;

import static org.junit.Assert.assertEquals;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.ui.SelectIdentityActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;

import org.junit.Test;

/** A user without a role picks one; it is saved with the server and leads to that role's home. */
public class SelectIdentityTest extends AppTest {

    @Test
    public void parentPickGoesToParentHome() throws Exception {
        loggedIn("13800000601", 0);
        open(SelectIdentityActivity.class).findViewById(R.id.btn_select_parent).performClick();
        assertEquals(ParentRootActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("2", lastRequest("user/edit").get("lastLoginType").getAsString());
        assertEquals(2, UserCacheUtils.getUserLastLoginType());
    }
}
