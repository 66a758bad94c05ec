/*
 * Caches the logged-in user's data and then opens the root screen that matches the user's last
 * login type, replacing the whole current task. The three-argument turn does all the work, and the
 * two-argument form calls it with no extras.
 */
package com.cmcc.amazingclass.login.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.SelectIdentityActivity;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;

public class LoginTurnManager {

    public static final void turn(Bundle bundle, Context context, UserBean userBean) {
        // Preferences are written before the next screen starts, so the token, ids and login type
        // are already stored when it opens.
        UserCacheUtils.cacheUserData(userBean);
        Intent activityIntent = new Intent();
        // Type 1 opens the teacher root, type 2 opens the parent root, and type 0 opens identity
        // selection; there is no default branch.
        switch (userBean.getLastLoginType()) {
            case 1://老师
                activityIntent.setComponent(new ComponentName(context, TeacherRootActivity.class));
                break;
            case 2://家长
                activityIntent.setComponent(new ComponentName(context, ParentRootActivity.class));
                break;
            case 0://需要选择身份
                activityIntent.setComponent(new ComponentName(context, SelectIdentityActivity.class));
                break;
        }
        // NEW_TASK together with CLEAR_TASK drops every existing activity, so Back cannot return
        // to the screen that logged in.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Extras are copied only when a bundle was passed.
        if (bundle != null) {
            activityIntent.putExtras(bundle);
        }
        context.startActivity(activityIntent);
    }

    public static final void turn(Context context, UserBean userBean) {
        turn(null, context, userBean);
    }
}
