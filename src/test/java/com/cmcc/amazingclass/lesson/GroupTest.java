/*
 * Exercises the group tab of the teacher's class home. Group schemes are created, listed,
 * switched, renamed and deleted through the tab's handler menu and the popups it opens. A group is
 * then made from a picked pupil, shown in its detail dialog, edited and deleted. The helpers open
 * the tab, fill the scheme dialog, read the shown scheme name and search the latest popup for its
 * menu list. Every popup lookup reads the most recent popup window, so each lookup must follow the
 * tap that opens it.
 */
package com.cmcc.amazingclass.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.view.menu.MenuAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.CreateGroupActivity;
import com.cmcc.amazingclass.lesson.ui.EditGroupActivity;
import com.cmcc.amazingclass.lesson.ui.SelectStudentActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupDetailDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeCreateDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupSchemeDeleteDialog;
import com.cmcc.amazingclass.lesson.ui.fragment.group.GroupListFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.student.StudentGridFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The class home's group tab, its schemes and groups. */
public class GroupTest extends ClassHomeTest {

    /**
     * Returns the content of the popup shown most recently in the application, whichever tap
     * opened it.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The group tab's list, once shown. */
    private static View groups(TeacherRootActivity home) {
        // Switches to the group tab, then waits for GroupListFragment to be shown and returns its
        // view.
        home.findViewById(R.id.rb_switch_group).performClick();
        return waitShown(home, GroupListFragment.class).getView();
    }

    /** Names the scheme in the open scheme dialog and confirms. */
    private static void nameScheme(FragmentActivity home, String name) {
        // Expects the scheme dialog to be open already, as it is after the create, add-row or edit
        // taps.
        GroupSchemeCreateDialog d = dialog(home, GroupSchemeCreateDialog.class);
        ((EditText) d.getDialog().findViewById(R.id.et_scheme_name)).setText(name);
        d.getDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * findViewById gives null while the empty scheme view is shown, so the first wait checks for
     * the view before calling this.
     */
    private static String schemeName(View list) {
        return ((TextView) list.findViewById(R.id.tv_scheme_name)).getText().toString();
    }

    /**
     * Schemes: the empty view creates the first scheme, the more-schemes popup adds a second and
     * switches back, edit renames, and delete leaves the other scheme shown.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text laid out as on a phone
    public void schemesAreMadeListedSwitchedEditedAndDeleted() throws Exception {
        teacherWithSchool("13800360001");
        int classId = addClass("二年级一班");
        TeacherRootActivity home = home();
        waitShown(home, StudentGridFragment.class);   // 学生 starts checked, and a tap on it keeps the pupils
        assertTrue(((RadioButton) home.findViewById(R.id.rb_switch_student)).isChecked());
        home.findViewById(R.id.rb_switch_student).performClick();
        // After the tap on the already checked student tab, 300 ms pass and no group list may have
        // appeared.
        pass(300);
        assertNull(shown(home, GroupListFragment.class));
        View list = groups(home);
        waitFor("the empty scheme view", () -> list.findViewById(R.id.btn_create_group_scheme) != null);
        // The help button beside the empty view must open help with this title.
        assertEquals("小组与分组方案说明", helpTitle(list.findViewById(R.id.btn_what_is_group)));
        list.findViewById(R.id.btn_create_group_scheme).performClick();
        assertEquals(1, ((TextView) dialog(home, GroupSchemeCreateDialog.class).getDialog().findViewById(R.id.rb_score_type_2)).getLineCount());   // 组员总分 shows whole
        nameScheme(home, "方案一");
        waitFor("the first scheme", () -> list.findViewById(R.id.tv_scheme_name) != null && schemeName(list).equals("方案一"));
        assertEquals(String.valueOf(classId), lastRequest("group/scheme/add").get("classId").getAsString());
        assertEquals("1", lastRequest("group/scheme/add").get("type").getAsString());   // 小组得分, as the dialog starts

        // The handler menu's popup offers more schemes, edit and delete; more schemes opens a
        // second popup that lists each scheme with its group count.
        list.findViewById(R.id.btn_handler_menu).performClick();
        popup().findViewById(R.id.btn_more_scheme).performClick();
        // A scheme row reads the name, four spaces, then the count in parentheses, for example 方案一
        // (0个小组) for a scheme without groups.
        waitFor("the scheme list", () -> withText(popup(), "方案一    (0个小组)") != null);
        ((View) withText(popup(), "创建分组方案").getParent()).performClick();   // the list's add row
        nameScheme(home, "方案二");
        // A newly made scheme becomes the shown one.
        waitFor("the second scheme", () -> schemeName(list).equals("方案二"));

        list.findViewById(R.id.btn_handler_menu).performClick();
        popup().findViewById(R.id.btn_more_scheme).performClick();
        waitFor("both schemes", () -> withText(popup(), "方案二    (0个小组)") != null);
        ((View) withText(popup(), "方案一    (0个小组)").getParent()).performClick();
        waitFor("the first scheme again", () -> schemeName(list).equals("方案一"));

        list.findViewById(R.id.btn_handler_menu).performClick();
        // Edit reopens the scheme dialog, which nameScheme fills with the new name.
        popup().findViewById(R.id.btn_edit_shceme).performClick();
        nameScheme(home, "方案甲");
        waitFor("the new name", () -> schemeName(list).equals("方案甲"));

        list.findViewById(R.id.btn_handler_menu).performClick();
        popup().findViewById(R.id.btn_delete_scheme).performClick();
        // Deletion needs the GroupSchemeDeleteDialog's confirmation; afterwards the remaining
        // scheme is shown.
        dialog(home, GroupSchemeDeleteDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor("the other scheme left", () -> schemeName(list).equals("方案二"));
    }

    /**
     * Groups: a group made from one picked pupil is counted in its scheme, lists only that pupil,
     * keeps that pupil through a rename, and is deleted through its detail menu.
     */
    @Test
    public void groupOfPickedStudentsIsMadeShownEditedAndDeleted() throws Exception {
        teacherWithSchool("13800360002");
        int classId = addClass("二年级二班");
        for (String s : new String[]{"张三", "王五"}) addStudent(classId, s, "");   // (no numbers: one number is a single pupil's)
        int lisi = addStudent(classId, "李四", "");
        // The pupil scores a point before grouping, so the group's score can be checked not to
        // take it in.
        post("score/addStudentScore.json", "token", token, "classId", String.valueOf(classId), "stuId", String.valueOf(lisi), "score", "1");
        // The scheme is made on the server beforehand, so the tab opens on the empty group view
        // instead of the empty scheme view.
        post("group/scheme/add.json", "token", token, "classId", String.valueOf(classId), "name", "方案一", "type", "1");
        TeacherRootActivity home = home();
        View list = groups(home);
        waitFor("the empty group view", () -> list.findViewById(R.id.btn_create_group) != null);
        list.findViewById(R.id.btn_create_group).performClick();
        CreateGroupActivity create = next(CreateGroupActivity.class);
        assertEquals(false, create.findViewById(R.id.btn_create_group).isEnabled());   // the empty form saves nothing
        assertEquals("请选择学生", ((TextView) create.findViewById(R.id.tb_students)).getHint().toString());   // the empty pupil row says what it picks
        ((EditText) create.findViewById(R.id.et_group_name)).setText("第一组");
        create.findViewById(R.id.tb_students).performClick();
        // The pupil picker's intent is captured and then opened by hand, so its result can be
        // passed back below.
        Intent pickIntent = started();
        SelectStudentActivity pick = open(pickIntent);
        View students = pick.findViewById(R.id.rv_student_list);
        ((View) waitText(students, "李四").getParent()).performClick();
        ((Toolbar) pick.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        // Robolectric does not deliver the picker's result by itself, so the code and intent the
        // picker set are handed to the create screen.
        shadowOf(create).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // With a name and a pupil set, the save button becomes enabled.
        assertEquals(true, create.findViewById(R.id.btn_create_group).isEnabled());
        create.findViewById(R.id.btn_create_group).performClick();
        View row = waitText(list, "第一组");
        assertEquals("0", ((TextView) ((View) row.getParent()).findViewById(R.id.tv_group_score)).getText().toString());   // 李四's point is not the group's
        // Exactly one group/add request must have reached the server.
        assertEquals("1", String.valueOf(stubserver.StubServer.received("group/add").size()));
        list.findViewById(R.id.btn_handler_menu).performClick();
        popup().findViewById(R.id.btn_more_scheme).performClick();
        // The scheme row now counts one group.
        waitFor("the scheme's group counted", () -> withText(popup(), "方案一    (1个小组)") != null);

        ((View) row.getParent()).performClick();
        GroupDetailDialog detail = dialog(home, GroupDetailDialog.class);
        View members = detail.getDialog().findViewById(R.id.rv_student_list);
        waitText(members, "李四");
        // Only the picked pupil is a member; a pupil left unpicked must not appear.
        assertEquals(null, withText(members, "王五"));
        detailMenu(detail, R.id.action_edit_group);
        EditGroupActivity edit = next(EditGroupActivity.class);
        assertEquals(true, edit.findViewById(R.id.btn_create_group).isEnabled());
        assertEquals("李四", ((TextView) edit.findViewById(R.id.tb_students)).getText().toString());   // its pupils only, not its maker
        ((EditText) edit.findViewById(R.id.et_group_name)).setText("第二组");
        edit.findViewById(R.id.btn_create_group).performClick();
        row = waitText(list, "第二组");
        // The edit sends the kept pupil's id as stuId.
        assertEquals(String.valueOf(lisi), lastRequest("group/edit").get("stuId").getAsString());

        ((View) row.getParent()).performClick();
        // A new GroupDetailDialog is looked up, because the row is tapped again after the edit.
        detailMenu(dialog(home, GroupDetailDialog.class), R.id.action_delete_group);
        waitFor("the group gone", () -> list.findViewById(R.id.btn_create_group) != null && withText(list, "第二组") == null);
    }

    /** Picks an item of the group detail's menu (R.menu.handler_group). */
    private static void detailMenu(GroupDetailDialog detail, int itemId) {
        ((Toolbar) detail.getDialog().findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        // The toolbar item opens a popup whose ListView is backed by a MenuAdapter.
        ListView items = listIn(popup());
        MenuAdapter menu = (MenuAdapter) items.getAdapter();
        // Finds the item by id and runs it through the adapter's menu, as a tap would; ids not in
        // the menu do nothing.
        for (int i = 0; i < menu.getCount(); i++)
            if (menu.getItem(i).getItemId() == itemId) menu.getAdapterMenu().performItemAction(menu.getItem(i), 0);
    }

    /**
     * Searches depth-first for the first ListView in the view tree and returns null if there is
     * none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }
}
