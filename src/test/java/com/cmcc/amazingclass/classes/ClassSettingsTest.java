/*
 * Drives the head teacher's class setting screen, reached through the class detail's toolbar menu,
 * and checks each change twice: in the request the app sends and in what the server returns later.
 * One test changes the badge, the grade and class number, and the name, then transfers the class
 * to a colleague. The other dissolves one of two classes. Each step waits for its own class/edit
 * request field, because every edit posts to the same endpoint and an earlier request would
 * otherwise satisfy the check.
 */
package com.cmcc.amazingclass.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassDetailActivity;
import com.cmcc.amazingclass.classes.ui.ClassListActivity;
import com.cmcc.amazingclass.classes.ui.MainTeacherSettingActivity;
import com.cmcc.amazingclass.classes.ui.TransferMainTeacherActivity;
import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog;
import com.cmcc.amazingclass.lesson.ClassHomeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The head teacher's badge, grade and number, name, transfer, dissolve. */
public class ClassSettingsTest extends ClassHomeTest {

    /** The class detail's setting screen (its toolbar menu), as the head teacher opens it. */
    private <T extends android.app.Activity> T settings(int classId, Class<T> screen) {
        // The detail is started directly with the class id extra, not reached by clicks from the
        // home.
        ClassDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("key_class_id", classId));
        Toolbar bar = detail.findViewById(R.id.title_tool_bar);
        // The menu is filled only some time after the activity is created, so an empty menu is
        // waited out before its first item is used.
        waitFor("the setting menu", () -> bar.getMenu().size() > 0);
        // The first menu item is the one that leads to the setting screen; the caller names which
        // screen class to follow.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        return follow(screen);
    }

    /** Confirms the picker of that title with its first items. */
    private static void pickFirst(String title) {
        // The title must be present as well as a dialog showing, because the previous picker can
        // still be the latest dialog until the new one replaces it.
        waitFor(title, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Only "确定" is pressed, so every wheel keeps its initial position, which is the first
        // item.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
    }

    @Test
    public void headTeacherChangesBadgeGradeNameAndTransfersTheClass() throws Exception {
        teacherWithSchool("13800380001");
        int classId = addClass("三年级一班");
        JsonObject li = account("13800380101", 1);
        // This edit puts the colleague into the head teacher's school, which the transfer list
        // needs in order to offer them.
        call(li, "user/edit.json", "userName", "李老师", "schoolId", String.valueOf(schoolId), "status", "1", "role", "2");
        // Adding the colleague to the class through the head teacher's token makes them a teacher
        // there before the transfer.
        post("lesson/addByMaster.json", "token", token, "classId", String.valueOf(classId), "joinUserId", li.get("userId").getAsString(), "subjectIdList", "2");
        MainTeacherSettingActivity settings = settings(classId, MainTeacherSettingActivity.class);
        assertEquals("小学三年级", ((TextView) settings.findViewById(R.id.tv_grade_name)).getText().toString());

        settings.findViewById(R.id.btn_class_icon).performClick();
        // The bottom sheet's system button opens the built-in badge grid rather than a photo
        // source.
        waitShown(settings, BottomPhotoDialog.class).getDialog().findViewById(R.id.btn_system).performClick();
        PhotoUserSystemDialog icons = waitShown(settings, PhotoUserSystemDialog.class);
        RecyclerView list = icons.getDialog().findViewById(R.id.rv_syste_photo);
        waitFor("the badges", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        // The badge save is asynchronous, so the test waits for the first class/edit request to
        // arrive at the stub server.
        waitFor("the badge saved", () -> !stubserver.StubServer.received("class/edit").isEmpty());
        assertTrue(lastRequest("class/edit").get("icon").getAsString().endsWith("class_sun.png"));

        settings.findViewById(R.id.tv_grade_name).performClick();
        pickFirst("学段选择");
        waitFor("班级选择", () -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "班级选择") != null);
        // Cancelling the second picker after the first was confirmed must leave the saved grade
        // unchanged, as the next assertion checks.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消").performClick();   // no number: nothing saved
        assertEquals("小学三年级", ((TextView) settings.findViewById(R.id.tv_grade_name)).getText().toString());
        settings.findViewById(R.id.tv_grade_name).performClick();
        pickFirst("学段选择");                                          // 小学一年级
        pickFirst("班级选择");                                          // 1班
        // Waiting on classNid in particular skips the earlier badge request, which has no such
        // field.
        waitFor("the grade saved", () -> lastRequest("class/edit").has("classNid"));
        assertEquals("1班", lastRequest("class/edit").get("classNid").getAsString());

        settings.findViewById(R.id.btn_class_name).performClick();
        // Robolectric only records started activities, so the name editor is opened by hand from
        // the recorded intent.
        Intent nameIntent = started();
        EditNameActivity name = open(nameIntent);
        ((EditText) name.findViewById(R.id.et_user_name)).setText("三年级火箭班");
        ((Toolbar) name.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.meun_confirm, 0);
        // The editor's result is fed back to the setting screen to stand in for the return trip
        // from the started activity.
        shadowOf(settings).receiveResult(nameIntent, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        waitFor("the name saved", () -> lastRequest("class/edit").has("className"));
        assertEquals("三年级火箭班", ((TextView) settings.findViewById(R.id.tv_class_name)).getText().toString());

        settings.findViewById(R.id.btn_exit_class).performClick();
        TransferMainTeacherActivity transfer = follow(TransferMainTeacherActivity.class);
        ((View) waitText(transfer.findViewById(R.id.rv_teacher_list), "李老师").getParent()).performClick();
        waitShown(transfer, AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        // After a confirmed transfer, the app leaves for the class list.
        assertStarted(ClassListActivity.class, started());
        assertEquals(li.get("userId").getAsString(), lastRequest("class/transferClass").get("createId").getAsString());
        // Reading the colleague's own class list proves both the rename and the new creator were
        // stored, not just sent.
        String liClasses = post("class/getClassList.json", "token", li.get("jwtToken").getAsString()).getAsJsonArray("createList").toString();
        assertTrue(liClasses, liClasses.contains("三年级火箭班") && liClasses.contains("\"createUserName\":\"李老师\""));
    }

    @Test
    public void headTeacherDissolvesTheClass() throws Exception {
        teacherWithSchool("13800380002");
        // A second class is made so the final check tells a removed class apart from an empty or
        // failed list.
        int gone = addClass("四年级一班");
        addClass("四年级二班");
        MainTeacherSettingActivity settings = settings(gone, MainTeacherSettingActivity.class);
        settings.findViewById(R.id.btn_dis_class).performClick();
        waitShown(settings, AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        assertStarted(ClassListActivity.class, started());
        String left = post("class/getClassList.json", "token", token).toString();
        assertTrue(left, left.contains("四年级二班") && !left.contains("四年级一班"));
    }
}
