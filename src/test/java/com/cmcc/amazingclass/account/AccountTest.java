/*
 * Each test opens a screen for its own fresh phone number, taps one entry and follows the screen
 * that entry starts. It then checks what that screen shows, what the app keeps in its settings,
 * and what the test server received through lastRequest. The server lives for the whole JVM and
 * keeps the accounts and requests of earlier tests, so each test uses its own number and, where it
 * counts requests, counts only new ones.
 */
package com.cmcc.amazingclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.push.PushConfig;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.user.ui.AboutActivity;
import com.cmcc.amazingclass.user.ui.AccountManagerActivity;
import com.cmcc.amazingclass.user.ui.NewMsgSettingActivity;
import com.cmcc.amazingclass.user.ui.ProposalActivity;
import com.cmcc.amazingclass.user.ui.SettingPasswordActivity;
import com.cmcc.amazingclass.user.ui.UseHelpActivity;

import org.junit.Test;

/** The account screen and its entries: role switch, logout (or password first), feedback, notification settings, about, help. */
public class AccountTest extends AccountAppTest {

    @Test
    public void drawerSettingSwitchesRoleToParentHome() throws Exception {
        // Switching identity asks the server to store 2 (parent) as the last login type, caches
        // the same value, and opens the parent home.
        account("13800001001").findViewById(R.id.btn_switch_identity).performClick();
        assertStarted(ParentRootActivity.class, next());
        assertEquals("2", lastRequest("user/edit").get("lastLoginType").getAsString());
        assertEquals(2, UserCacheUtils.getUserLastLoginType());
    }

    @Test
    public void logoutEndsSessionAndShowsLogin() throws Exception {
        AccountManagerActivity screen = account("13800001002");
        // Read before logging out, because the logout call sends this token and then the cache is
        // emptied.
        String token = UserCacheUtils.getToken();
        // Marking that a password exists lets logout go straight to the login screen instead of
        // asking for a password first.
        UserCacheUtils.cacheIsUserPwdExist(1);
        screen.findViewById(R.id.btn_exit_account).performClick();
        Intent login = next();
        assertStarted(PasswordLoginActivity.class, login);
        // The login screen clears the task, so the screens of the ended session close behind it.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(token, lastRequest("logout").get("token").getAsString());
        assertEquals("", UserCacheUtils.getToken());
    }

    @Test
    public void logoutWithoutPasswordSetsOneFirst() throws Exception {
        // Without a stored password flag, the same exit tap leads to password setting instead of
        // to login.
        AccountManagerActivity screen = account("13800001003");
        screen.findViewById(R.id.btn_exit_account).performClick();   // a code login: no password yet
        SettingPasswordActivity setting = to(SettingPasswordActivity.class);
        EditText password = setting.findViewById(R.id.et_password);
        // Five characters keep save disabled, while six are accepted and sent.
        password.setText("12345");
        assertFalse(setting.findViewById(R.id.btn_save).isEnabled());
        password.setText("123456");
        setting.findViewById(R.id.btn_save).performClick();
        assertStarted(PasswordLoginActivity.class, next());
        // The new password reaches the server through user/edit, and only then does the session
        // end as in a plain logout.
        assertEquals("123456", lastRequest("user/edit").get("password").getAsString());
        assertEquals("", UserCacheUtils.getToken());
    }

    @Test
    public void feedbackIsSentAndScreenCloses() throws Exception {
        account("13800001004").findViewById(R.id.btn_proposal).performClick();
        ProposalActivity screen = to(ProposalActivity.class);
        // Commit stays disabled while the feedback text is empty.
        assertFalse(screen.findViewById(R.id.btn_commit).isEnabled());
        ((EditText) screen.findViewById(R.id.et_content)).setText("点评项能否排序");
        ((EditText) screen.findViewById(R.id.et_qq)).setText("12345678");
        screen.findViewById(R.id.btn_commit).performClick();
        // The toast shows only once the server's reply has come back on the main looper, and the
        // screen closes after it.
        expectToast("提交成功");
        assertTrue(screen.isFinishing());
        assertEquals("点评项能否排序", lastRequest("advice/add").get("advice").getAsString());
        assertEquals("12345678", lastRequest("advice/add").get("account").getAsString());
    }

    @Test
    public void notificationSwitchesAreKept() throws Exception {
        account("13800001005").findViewById(R.id.btn_new_setting).performClick();
        NewMsgSettingActivity screen = to(NewMsgSettingActivity.class);
        Switch all = screen.findViewById(R.id.swicth_hint), sound = screen.findViewById(R.id.swicth_hint_sound),
                shock = screen.findViewById(R.id.swicth_hint_shock);
        // Settings are cleared before every test, so all three switches start off.
        assertFalse(all.isChecked() || sound.isChecked() || shock.isChecked());
        shock.setChecked(true);   // (turning sound on plays the system ringtone, which the test host lacks)
        assertTrue(PushConfig.getShockConfig());
        // A second copy of the screen reads the kept values: turning on vibration alone also shows
        // the master switch as on.
        NewMsgSettingActivity again = open(NewMsgSettingActivity.class);
        all = again.findViewById(R.id.swicth_hint);
        assertTrue(all.isChecked());
        assertTrue(((Switch) again.findViewById(R.id.swicth_hint_shock)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.swicth_hint_sound)).isChecked());
        // Turning the master switch off clears both sound and vibration and disables the switches
        // under it.
        all.setChecked(false);
        assertFalse(PushConfig.getShockConfig() || PushConfig.getSoundConfig());
        assertFalse(again.findViewById(R.id.swicth_hint_shock).isEnabled());
    }

    @Test
    public void aboutShowsVersionAgreementAndChecksUpgrade() throws Exception {
        account("13800001006").findViewById(R.id.btn_about).performClick();
        AboutActivity about = to(AboutActivity.class);
        assertEquals("V" + AppUtils.getAppVersionName(), ((TextView) about.findViewById(R.id.tv_app_version_name)).getText().toString());
        assertEquals("当前已经是最新版本", ((TextView) about.findViewById(R.id.tv_version_hint)).getText().toString());
        // Counted first, because earlier tests have already sent this request to the same server.
        int before = requests("advert/message/findTopMessage");
        about.findViewById(R.id.btn_check_version).performClick();   // no new version: home goes on to its top message
        waitFor("the top message request", () -> requests("advert/message/findTopMessage") > before);

        about.findViewById(R.id.btn_service_pro).performClick();
        CommonWebActivity web = to(CommonWebActivity.class);
        // The service agreement is a page bundled in the app's assets, not fetched from the
        // server.
        assertEquals("file:///android_asset/html/service_protocol.html",
                org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void helpShowsListAndSearchOpensPage() throws Exception {
        // Help is reached from the teacher home rather than from the account screen.
        teacherHome("13800001007").findViewById(R.id.btn_use_help).performClick();
        UseHelpActivity help = to(UseHelpActivity.class);
        RecyclerView list = help.findViewById(R.id.rv_help);
        waitFor("the help list", () -> list.getAdapter().getItemCount() > 0);
        assertEquals("1", lastRequest("help/banner/list").get("type").getAsString());
        help.findViewById(R.id.btn_start_search).performClick();
        waitFor("the search box", () -> help.findViewById(R.id.rt_search_help) != null);
        ((EditText) help.findViewById(R.id.rt_search_help)).setText("点评");
        // The results list shares the id rv_help with the list behind it, so it is looked up under
        // the search box's parent.
        RecyclerView found = ((android.view.View) help.findViewById(R.id.rt_search_help).getParent()).findViewById(R.id.rv_help);
        // Both conditions are needed: results alone could still come from an earlier query, so the
        // last help/list request must also carry the typed title.
        waitFor("the search results", () -> found.getAdapter().getItemCount() > 0 && "点评".equals(lastRequest("help/list").get("title").getAsString()));
        String title = ((TextView) row(found, 0).findViewById(R.id.tv_help_name)).getText().toString();
        assertTrue(title, title.contains("点评"));
        row(found, 0).performClick();
        // The tapped result opens the web screen, carrying the row's title as the page title.
        Intent page = next();
        assertStarted(CommonWebActivity.class, page);
        assertEquals(title, page.getStringExtra(CommonWebActivity.KEY_TITLE));
    }
}
