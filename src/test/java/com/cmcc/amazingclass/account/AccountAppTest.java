package com.cmcc.amazingclass.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.ui.AccountManagerActivity;

import stubserver.StubServer;

/** Ground of the account tests: a teacher's home as the app opens it, and rows of lists as drawn. */
abstract class AccountAppTest extends AppTest {

    /** A logged-in teacher's home (a teacher who has given a name) once its sidebar has arrived. */
    protected TeacherRootActivity teacherHome(String phone) throws Exception {
        loggedIn(phone, 1);
        UserCacheUtils.cacheUserName("张老师");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the sidebar", () -> home.getSupportFragmentManager().findFragmentById(R.id.content_frame) != null);
        return home;
    }

    /** The account screen, opened from the home drawer's 设置. */
    protected AccountManagerActivity account(String phone) throws Exception {
        teacherHome(phone).findViewById(R.id.btn_setting).performClick();
        return to(AccountManagerActivity.class);
    }

    /** The next screen of this app that is started; permission requests to the system pass by. */
    protected static Intent next() {
        Intent i;
        while ("android.content.pm.action.REQUEST_PERMISSIONS".equals((i = started()).getAction())) { }
        return i;
    }

    protected <T extends Activity> T to(Class<T> screen) {
        Intent i = next();
        assertStarted(screen, i);
        return open(i);
    }

    protected static int requests(String endpoint) {
        return StubServer.received(endpoint).size();
    }

    /** The row a list shows at a position, laid out as on a screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
