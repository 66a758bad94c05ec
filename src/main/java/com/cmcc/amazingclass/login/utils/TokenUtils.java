/*
 * Both methods clear the cached user info and then open the password login screen in a fresh task.
 * The token-expiry path also adds an extra, so the two intents differ only by that extra.
 */
package com.cmcc.amazingclass.login.utils;

import android.content.ComponentName;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

public class TokenUtils {

    /**
     * tokenLoseEfficacy puts the int 100 under this key and exitLogin puts nothing under it.
     */
    public static final String KEY_TOKEN_EXPIRE = "key_token_expire";

    /**
     * token失效时弹框后的操作跳转到登录页面
     */
    public static void tokenLoseEfficacy() {
        UserCacheUtils.cleanUserInfo();
        Intent loginIntent = new Intent();
        // The target is named by package and class strings rather than a class reference, so
        // renaming that activity breaks this intent without a compile error.
        loginIntent.setComponent(new ComponentName("com.cmcc.amazingclass",
                "com.cmcc.amazingclass.login.ui.PasswordLoginActivity"));
        loginIntent.putExtra(KEY_TOKEN_EXPIRE, 100);
        // CLEAR_TASK removes every screen of the logged-in session from the back stack.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(loginIntent);
    }

    /**
     * 退出登录
     */
    public static void exitLogin() {
        UserCacheUtils.cleanUserInfo();
        Intent loginIntent = new Intent();
        loginIntent.setComponent(new ComponentName("com.cmcc.amazingclass",
                "com.cmcc.amazingclass.login.ui.PasswordLoginActivity"));
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityUtils.startActivity(loginIntent);
    }

}
