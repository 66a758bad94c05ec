/*
 * Drives the teacher app's school screens end to end under Robolectric: each test first sets up
 * accounts, schools and join requests by calling the server directly, then logs one user in, taps
 * through the activities and checks both the screen text and the requests StubServer recorded. The
 * tests cover finding and joining the nearest school, a head managing staff and settings, and a
 * waiting teacher who reapplies and then withdraws. The schoolHome helper builds a school with one
 * approved colleague and returns the head's open school home. The dialogView helper polls for a
 * dialog fragment looked up by its class-name tag. Server setup always comes before loggedIn and
 * before any activity opens, so each screen loads data that is already there.
 */
package com.cmcc.amazingclass.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PlaceTable;
import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.ui.JoinSchoolActivity;
import com.cmcc.amazingclass.school.ui.JoinSchoolUserSubjectActivity;
import com.cmcc.amazingclass.school.ui.NearbySchoolActivity;
import com.google.gson.JsonObject;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.school.ui.*;
import com.cmcc.amazingclass.school.ui.dialog.ManagerTeacherDialog;
import com.cmcc.amazingclass.school.ui.adapter.PushedModelAdapter;
import android.support.v7.widget.RecyclerView;
import stubserver.StubServer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A teacher without a school finds the nearest school where the device stands, sees its
 *  staff, picks a subject and asks to join; the home then waits for the school's approval. */
public class SchoolJoinTest extends AppTest {

    @Test
    public void teacherJoinsTheNearestSchool() throws Exception {
        // The far school is made by another account at coordinates 40.5/117.0, away from the near
        // one at 39.98/116.32, so the nearby list has two schools to order.
        JsonObject far = account("13800000311", 1);
        call(far, "school/add.json", "schoolName", "远郊中学", "address", "远郊", "latitude", "40.5", "longitude", "117.0",
                "teacherSubjectName", "语文");
        // The head's name is set before the school is created, so the join screen can show
        // 创建人:张校长.
        JsonObject head = account("13800000312", 1);
        call(head, "user/edit.json", "userName", "张校长");
        JsonObject near = call(head, "school/add.json", "schoolName", "中关村一小", "address", "中关村大街",
                "latitude", "39.98", "longitude", "116.32", "teacherSubjectName", "语文");
        // The joining teacher logs in only after both schools exist; having no school, the drawer
        // shows the 加入学校 entry that is waited on below.
        loggedIn("13800000313", 1);
        UserCacheUtils.cacheUserName("王老师");
        // Granting location up front lets the nearby screen read a position without prompting.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.LOCATION_PERMS);   // the user allows it

        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the drawer's join entry", () -> "加入学校".equals(((TextView) home.findViewById(R.id.tv_school_name)).getText().toString()));
        home.findViewById(R.id.btn_my_school).performClick();
        NearbySchoolActivity nearby = follow(NearbySchoolActivity.class);
        // row waits for the far school to appear, so the list has loaded before its order is
        // checked.
        row(nearby.getWindow().getDecorView(), "远郊中学");
        // The page request must carry the latitude that PlaceTable.HERE holds at index 6, so the
        // query uses the device position.
        assertEquals(PlaceTable.HERE[6], lastRequest("school/page").get("latitude").getAsString());
        android.support.v7.widget.RecyclerView list = nearby.findViewById(R.id.rv_schools);
        // The near school was created second yet must sit at child 0, so the list expects distance
        // order rather than creation order.
        assertEquals("中关村一小", ((TextView) list.getChildAt(0).findViewById(R.id.tv_school_name)).getText().toString());
        list.getChildAt(0).performClick();

        JoinSchoolActivity school = follow(JoinSchoolActivity.class);
        waitFor("the creator", () -> "创建人:张校长".equals(((TextView) school.findViewById(R.id.tv_creater)).getText().toString()));
        // Only the head belongs to the school so far, hence the count of 1.
        assertEquals("所有教师(1)", ((TextView) school.findViewById(R.id.tv_teacher_num)).getText().toString());
        row(school.getWindow().getDecorView(), "张校长");     // its staff
        school.findViewById(R.id.btn_join_school).performClick();

        JoinSchoolUserSubjectActivity subject = follow(JoinSchoolUserSubjectActivity.class);
        row(subject.getWindow().getDecorView(), "数学").performClick();
        subject.findViewById(R.id.btn_join_school).performClick();
        // Joining returns to the teacher home; started() yields the next activity that was
        // started.
        assertStarted(TeacherRootActivity.class, started());
        JsonObject sent = lastRequest("school/join");
        assertEquals(near.get("id").getAsString(), sent.get("schoolId").getAsString());
        // The tapped row was 数学, and the join request must send subjectId 2 for it.
        assertEquals("2", sent.get("subjectId").getAsString());     // 数学

        // A fresh home reads the state back after the join: the school name shows, but with the
        // unverified prefix.
        TeacherRootActivity waiting = open(TeacherRootActivity.class);
        waitFor("the school, not yet verified", () -> "中关村一小".equals(((TextView) waiting.findViewById(R.id.tv_school_name)).getText().toString())
                && ((TextView) waiting.findViewById(R.id.tv_school_permission)).getText().toString().startsWith("暂未通过验证"));
    }

    /** A head of school (logged in here) with a verified colleague 李老师; the head's school home is open. */
    private SchoolMainActivity schoolHome(String head, String colleague) throws Exception {
        JsonObject manager = account(head, 1);
        call(manager, "user/edit.json", "userName", "张校长");
        JsonObject school = call(manager, "school/add.json", "schoolName", "实验三小", "address", "学府路3号",
                "subjectName", "语文,数学", "teacherSubjectName", "语文");
        JsonObject teacher = account(colleague, 1);
        call(teacher, "user/edit.json", "userName", "李老师");
        // The colleague asks to join with subjectId 2, which the info screen later shows as 数学.
        call(teacher, "school/join.json", "schoolId", school.get("id").getAsString(), "subjectId", "2");
        // Every pending join request in the head's list is approved, here only the colleague's, so
        // the colleague counts as a verified member.
        for (com.google.gson.JsonElement r : call(manager, "msg/getJoinSchoolPage.json").getAsJsonArray("list"))
            call(manager, "school/approval.json", "joinSchoolId", r.getAsJsonObject().get("id").getAsString(), "status", "1");
        // Logging in comes after all server setup, so the home loads the school and its approved
        // staff.
        loggedIn(head, 1);
        UserCacheUtils.cacheUserName("张校长");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the school", () -> "实验三小".equals(((TextView) home.findViewById(R.id.tv_school_name)).getText().toString()));
        home.findViewById(R.id.btn_my_school).performClick();
        SchoolMainActivity main = follow(SchoolMainActivity.class);
        // The teacher count must contain 2: the head plus the approved colleague.
        waitFor("the school's counts", () -> "实验三小".equals(((TextView) main.findViewById(R.id.tv_school_name)).getText().toString())
                && ((TextView) main.findViewById(R.id.tv_teacher_num)).getText().toString().contains("2"));
        return main;
    }

    /** The head sees the school with its staff, invites teachers, opens a colleague,
     *  makes them a manager and removes them from the school. */
    @Test
    public void headInvitesAndManagesTheStaff() throws Exception {
        SchoolMainActivity main = schoolHome("13800000315", "13800000316");
        main.findViewById(R.id.btn_invite_teacher).performClick();
        // ShareDialog is found by its class-name tag, which shows the invite opened the share
        // sheet.
        waitFor("the invitation", () -> main.getSupportFragmentManager().findFragmentByTag(ShareDialog.class.getName()) != null);

        main.findViewById(R.id.btn_teacher_list).performClick();
        TeacherListAvtivity staff = follow(TeacherListAvtivity.class);
        View colleague = row(staff.findViewById(R.id.rv_teacher_list), "李老师");
        // Waiting for the default head picture makes sure the row is fully bound before it is
        // clicked.
        waitFor("the default head", () -> ((ImageView) colleague.findViewById(R.id.img_user_head)).getDrawable() != null);
        colleague.performClick();
        SchoolTeacherInfoActivity info = follow(SchoolTeacherInfoActivity.class);
        waitFor("the colleague", () -> "数学".equals(((TextView) info.findViewById(R.id.tv_teacher_subject)).getText().toString()));
        Toolbar bar = info.findViewById(R.id.title_tool_bar);
        // The first toolbar item opens ManagerTeacherDialog, which offers set-manager and delete.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        dialogView(info, ManagerTeacherDialog.class, R.id.btn_set_manager).performClick();
        // AgilityDialog asks for confirmation; once the request succeeds the info screen finishes,
        // and exactly one setManager request must have been received.
        dialogView(info, AgilityDialog.class, R.id.btn_confirm).performClick();
        waitFor("made a manager", () -> info.isFinishing());
        assertEquals(1, StubServer.received("school/setManager").size());

        // The colleague is reopened from the same staff list, which is still open under the closed
        // info screen.
        row(staff.findViewById(R.id.rv_teacher_list), "李老师").performClick();
        SchoolTeacherInfoActivity again = follow(SchoolTeacherInfoActivity.class);
        Toolbar bar2 = again.findViewById(R.id.title_tool_bar);
        // The menu is used only once it has at least one item, so that getItem(0) exists.
        waitFor("the manager's menu", () -> bar2.getMenu().size() > 0);
        bar2.getMenu().performIdentifierAction(bar2.getMenu().getItem(0).getItemId(), 0);
        dialogView(again, ManagerTeacherDialog.class, R.id.btn_delete).performClick();
        waitFor("removed", () -> again.isFinishing());
        // After the removal the staff list must refresh without the colleague.
        waitFor("the list without them", () -> withText(staff.findViewById(R.id.rv_teacher_list), "李老师") == null);
    }

    /** The head renames the school, adds a subject, picks the push model and, being its only
     *  member besides a colleague, may leave it. */
    @Test
    public void headChangesTheSchoolSettings() throws Exception {
        SchoolMainActivity main = schoolHome("13800000317", "13800000318");
        main.findViewById(R.id.btn_title_setting).performClick();
        SchoolSettingActivity settings = follow(SchoolSettingActivity.class);
        settings.findViewById(R.id.tv_school_name).performClick();
        EditSchoolNameActivity rename = follow(EditSchoolNameActivity.class);
        ((EditText) rename.findViewById(R.id.et_school_name)).setText("实验第三小学");
        Toolbar bar = rename.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        waitFor("the new name", () -> "实验第三小学".equals(((TextView) settings.findViewById(R.id.tv_school_name)).getText().toString()));
        // A new home reads the name from the server, so this proves the rename was saved and not
        // just shown on the settings screen.
        TeacherRootActivity drawer = open(TeacherRootActivity.class);   // read back: the school's name is the new one
        waitFor("the drawer's new name", () -> "实验第三小学".equals(((TextView) drawer.findViewById(R.id.tv_school_name)).getText().toString()));

        settings.findViewById(R.id.tv_school_subject).performClick();
        SubjectSettingActivity subjects = follow(SubjectSettingActivity.class);
        // row asserts that 数学, one of the subjects given at creation, is listed.
        row(subjects.findViewById(R.id.rl_subject_list), "数学");

        settings.findViewById(R.id.btn_score_pushed).performClick();
        ScorePushedSettingActivity push = follow(ScorePushedSettingActivity.class);
        row(push.findViewById(R.id.rv_pushed_models), "推送给全部老师").performClick();
        Toolbar done = push.findViewById(R.id.title_tool_bar);
        done.getMenu().performIdentifierAction(done.getMenu().getItem(0).getItemId(), 0);
        waitFor("the push model", () -> !StubServer.received("school/setPushModel").isEmpty());
        // Reopening the push screen checks that the chosen model comes back from the server.
        settings.findViewById(R.id.btn_score_pushed).performClick();   // opened again: the model chosen
        PushedModelAdapter pushModels = (PushedModelAdapter) ((RecyclerView) follow(ScorePushedSettingActivity.class).findViewById(R.id.rv_pushed_models)).getAdapter();
        waitFor("the chosen model", () -> pushModels.getChooseModel() != null && "推送给全部老师".equals(pushModels.getChooseModel().getName()));

        // This baseline makes the final check count only the logout request sent by the exit
        // button.
        int left = StubServer.received("school/logout").size();
        settings.findViewById(R.id.btn_exit_school).performClick();
        Intent next;
        // Each started() call takes one started intent; intents with no component or for other
        // activities are skipped until the teacher home appears.
        while ((next = started()).getComponent() == null || !TeacherRootActivity.class.getName().equals(next.getComponent().getClassName())) { }   // (past guides and prompts)
        assertEquals(left + 1, StubServer.received("school/logout").size());
    }

    /** A teacher whose request waits sees the school's staff, asks again, then withdraws. */
    @Test
    public void waitingTeacherAsksAgainAndLeaves() throws Exception {
        JsonObject head = account("13800000319", 1);
        call(head, "user/edit.json", "userName", "钱校长");
        JsonObject school = call(head, "school/add.json", "schoolName", "育英小学", "address", "育英路", "teacherSubjectName", "语文");
        JsonObject me = account("13800000320", 1);
        // The join request is left unapproved, so this teacher's home shows 暂未通过验证.
        call(me, "school/join.json", "schoolId", school.get("id").getAsString(), "subjectId", "3");
        loggedIn("13800000320", 1);
        UserCacheUtils.cacheUserName("孙老师");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the school, not yet verified", () -> ((TextView) home.findViewById(R.id.tv_school_permission)).getText().toString().startsWith("暂未通过验证"));
        home.findViewById(R.id.btn_my_school).performClick();
        WaitVerifyActivity wait = follow(WaitVerifyActivity.class);
        row(wait.findViewById(R.id.rv_teachers), "钱校长");
        // This baseline lets the wait below notice the one extra join request made by reapplying.
        int asked = StubServer.received("school/join").size();
        wait.findViewById(R.id.btn_reapply).performClick();
        waitFor("asked again", () -> StubServer.received("school/join").size() > asked);
        // Reapplying resends subjectId 3, the subject from the first request.
        assertEquals("3", lastRequest("school/join").get("subjectId").getAsString());

        int left = StubServer.received("school/logout").size();
        Toolbar bar = wait.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        // The menu item opens a popup window; its first children are walked down until the
        // ListView, and position 0 is clicked, which is 退出学校.
        android.view.View items = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(items instanceof android.widget.ListView)) items = ((android.view.ViewGroup) items).getChildAt(0);
        ((android.widget.ListView) items).performItemClick(null, 0, 0);     // 退出学校
        // The screen finishes once the withdrawal succeeds, and exactly one new logout request
        // must have been received.
        waitFor("withdrawn", wait::isFinishing);
        assertEquals(left + 1, StubServer.received("school/logout").size());
    }

    /** The shown dialog of that kind on the screen, and a view in it. */
    private static android.view.View dialogView(android.support.v4.app.FragmentActivity screen, Class<?> kind, int id) {
        // A one-element array lets the polling lambda pass out the view it finds.
        android.view.View[] v = new android.view.View[1];
        waitFor(kind.getSimpleName(), () -> {
            // Dialog fragments in this app are looked up by a tag equal to their class name.
            android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(kind.getName());
            // The dialog must be showing, not just attached, so a dismissed dialog's views are
            // never returned.
            return d != null && d.getDialog() != null && d.getDialog().isShowing() && (v[0] = d.getDialog().findViewById(id)) != null;
        });
        return v[0];
    }
}
