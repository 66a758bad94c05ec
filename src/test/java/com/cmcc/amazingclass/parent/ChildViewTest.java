/*
 * Tests the parent's home and profile screens for bound children, with the classes, scores,
 * notices and bindings set up through API calls before each screen opens. One test checks the
 * child header's figures and the grid's unread dots. Two tests use a parent with two children in
 * two classes to switch the current child, by the name wheel or by 我的孩子. A last test logs in by
 * password and then edits the name and avatar, switches role and logs out, reading requests and
 * cached user data.
 */
package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.view.View;
import android.widget.TextView;

import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoStudentSystemDialog;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.login.ui.PasswordLoginActivity;
import com.cmcc.amazingclass.parent.ui.ChildListActivity;
import com.cmcc.amazingclass.parent.ui.ParentInfoActivity;
import com.cmcc.amazingclass.parent.ui.SwitchChildActivity;
import com.cmcc.amazingclass.user.ui.EditUserDataActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubserver.StubServer;

/** The parent's 孩子 tab shows the bound child with the class, and asks for the class's menu badges;
 *  switching the child, managing the children (我的孩子: default, avatar, unbind) and the parent's profile (avatar, name, role switch, logout). */
public class ChildViewTest extends ParentAppTest {

    @Test
    public void childTabShowsTheBoundChild() throws Exception {
        JsonObject cls = classWithStudent("13800100011", "四年级1班", "赵小乐");
        // Scores of 3 and -1 give a total of 2 for today and overall; praise's share is 3 of the 4
        // points given, shown as 75.0%.
        for (String score : new String[]{"3", "-1"})
            call(cls.getAsJsonObject("teacher"), "score/addStudentScore.json", "classId", cls.get("classId").getAsString(), "stuId", cls.get("stuId").getAsString(), "score", score);
        // The parent must be logged in before the bind, since childBound takes that user.
        childBound(parentLoggedIn("13800100012"), cls);
        homework(cls, 2, "周五开运动会");   // unread: a class notice, and a school's notice to the child's grade
        call(cls.getAsJsonObject("teacher"), "school/parent/message/send/add.json", "content", "下周一全校体检", "gradeIdList", "3");
        ParentRootActivity root = open(ParentRootActivity.class);
        TextView name = root.findViewById(R.id.tv_child_name);
        waitFor("the child's name", () -> "赵小乐".equals(name.getText().toString()));
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_total_score)).getText().toString());   // the teacher's score
        assertEquals("2", ((TextView) root.findViewById(R.id.tv_today_score)).getText().toString());
        assertEquals("75.0%", ((TextView) root.findViewById(R.id.tv_direct_proportion)).getText().toString());   // praise's share of the points given
        assertEquals("表现良好，还有进步空间。", ((TextView) root.findViewById(R.id.tv_estimate)).getText().toString());
        assertEquals("四年级1班", ((TextView) root.findViewById(R.id.tv_child_class)).getText().toString());
        // The menu-status request must have been sent for the current child's stuId.
        waitFor("the child's menu status", () -> !StubServer.received("menu/getMenuStatus").isEmpty()
                && cls.get("stuId").getAsString().equals(lastRequest("menu/getMenuStatus").get("stuId").getAsString()));
        tap(root.findViewById(R.id.bottom_bar), "孩子");
        GridView grid = root.findViewById(R.id.operate_gv);
        // Grid entry 0 (班级相册) shows 新 for the class notice.
        waitFor("班级相册's dot", () -> withText(grid.getChildAt(0), "新") != null);   // the class notice (classNoticeNumber)
        // Scrolling to entry 2 ensures its view exists; child views are indexed from the first
        // visible position, so 2 minus that offset finds it.
        grid.setSelection(2);
        waitFor("校园通知's dot", () -> withText(grid.getChildAt(2 - grid.getFirstVisiblePosition()), "新") != null);   // the school's (schoolNoticeNumber)
    }

    /** A parent with two children in two classes, the first one current. */
    private static void twoChildren(String teacher1, String teacher2, String parent) throws Exception {
        // The parent logs in first, and the classes are bound in order, so the first bound child
        // is the current one.
        JsonObject parentUser = parentLoggedIn(parent);
        JsonObject a = classWithStudent(teacher1, "一年级1班", "钱小一"), b = classWithStudent(teacher2, "二年级1班", "钱小二");
        childBound(parentUser, a);
        childBound(parentUser, b);
    }

    @Test
    public void wheelSwitchesToTheOtherChild() throws Exception {
        twoChildren("13800100013", "13800100014", "13800100015");
        ParentRootActivity root = open(ParentRootActivity.class);
        TextView name = root.findViewById(R.id.tv_child_name);
        waitFor("the first child", () -> "钱小一".equals(name.getText().toString()));
        name.performClick();
        View wheel = inDialog(root, BasePickDialog.class.getName(), R.id.wheelview);
        // Each wheel value joins the name and the class with a space; index 1 is the second child.
        assertEquals("钱小二 二年级1班", ((android.widget.NumberPicker) wheel).getDisplayedValues()[1]);
        // NumberPicker's setValueInternal is called by reflection with notify true, so
        // value-change listeners fire as they would on a scroll.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal", ClassParameter.from(int.class, 1), ClassParameter.from(boolean.class, true));
        inDialog(root, BasePickDialog.class.getName(), R.id.btn_confirm).performClick();
        waitFor("the second child", () -> "钱小二".equals(name.getText().toString()));
        assertEquals("二年级1班", ((TextView) root.findViewById(R.id.tv_child_class)).getText().toString());
    }

    @Test
    public void myChildrenSetDefaultAvatarAndUnbind() throws Exception {
        twoChildren("13800100016", "13800100017", "13800100018");
        open(ParentRootActivity.class).findViewById(R.id.btn_my_child).performClick();
        ChildListActivity list = followFirst(ChildListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_child_list);
        row(rows, "钱小二").performClick();
        SwitchChildActivity child = follow(SwitchChildActivity.class);
        // Making 钱小二 the default moves it to the top of 我的孩子, which the wait below checks.
        child.findViewById(R.id.btn_switch_chid).performClick();
        expectToast("切换成功");
        waitFor("the default child first", () -> rows.getChildCount() == 2
                && "钱小二".equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_child_name)).getText().toString()));

        row(rows, "钱小一").performClick();
        child = follow(SwitchChildActivity.class);
        child.findViewById(R.id.btn_edit_child_head).performClick();
        inDialog(child, BottomPhotoDialog.class.getName(), R.id.btn_system).performClick();
        // Row 1 of the system avatars is sent as stuicon_2.png.
        tapRow((RecyclerView) inDialog(child, PhotoStudentSystemDialog.class.getName(), R.id.rv_syste_photo), 1);
        expectToast("修改头像成功");
        assertEquals("images/stuicon/stuicon_2.png", lastRequest("parent/child/editIcon").get("icon").getAsString());

        child.findViewById(R.id.btn_unbind_child).performClick();
        // Unbinding 钱小一 leaves one row, the default child.
        waitFor("the unbound child gone", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("钱小二", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_child_name)).getText().toString());
    }

    @Test
    public void profileNameAvatarRoleSwitchAndLogout() throws Exception {
        childBound(parentLoggedIn("13800100019"), classWithStudent("13800100020", "四年级2班", "赵小安"));
        PasswordLoginActivity login = open(PasswordLoginActivity.class);   // logged in again, before she has set a name
        ((EditText) login.findViewById(R.id.et_user_phone_num)).setText("13800100019");
        ((EditText) login.findViewById(R.id.et_user_phone_paw)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        ParentRootActivity root = follow(ParentRootActivity.class);
        // With no name set, the parent is shown as the child's name plus the relation.
        assertEquals("赵小安妈妈", ((TextView) root.findViewById(R.id.tv_user_identity)).getText().toString());   // the child's name, as elsewhere
        root.findViewById(R.id.btn_user_info).performClick();
        ParentInfoActivity info = followFirst(ParentInfoActivity.class);
        assertEquals("赵小安妈妈", ((TextView) info.findViewById(R.id.tv_user_name)).getText().toString());
        info.findViewById(R.id.btn_change_name).performClick();
        // The intent for EditNameActivity is opened by hand, and its result is passed back with
        // receiveResult, because Robolectric does not deliver activity results by itself.
        Intent edit = started();
        EditNameActivity name = open(edit);
        ((EditText) name.findViewById(R.id.et_user_name)).setText("小乐妈妈");
        // The confirm item is triggered straight through the toolbar's menu.
        name.<android.support.v7.widget.Toolbar>findViewById(R.id.title_tool_bar).getMenu().performIdentifierAction(R.id.meun_confirm, 0);
        org.robolectric.Shadows.shadowOf(info).receiveResult(edit, org.robolectric.Shadows.shadowOf(name).getResultCode(), org.robolectric.Shadows.shadowOf(name).getResultIntent());
        expectToast("修改称呼成功");
        // The new name is sent as parentName and also replaces the cached user name.
        assertEquals("小乐妈妈", lastRequest("user/edit").get("parentName").getAsString());
        assertEquals("小乐妈妈", UserCacheUtils.getUserName());

        info.findViewById(R.id.btn_change_head).performClick();
        inDialog(info, BottomPhotoDialog.class.getName(), R.id.btn_system).performClick();
        // Row 0 of the user avatars is sent as usericon_1.png.
        tapRow((RecyclerView) inDialog(info, com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog.class.getName(), R.id.rv_syste_photo), 0);
        expectToast("修改头像成功");
        assertEquals("images/usericon/usericon_1.png", lastRequest("user/edit").get("iconUrl").getAsString());

        info.findViewById(R.id.btn_switch_identity).performClick();
        String teacherSide = started().getComponent().getClassName();   // the teacher's home, or first the profile of one without a name
        org.junit.Assert.assertTrue(teacherSide, teacherSide.equals(TeacherRootActivity.class.getName()) || teacherSide.equals(EditUserDataActivity.class.getName()));
        // The role switch sends lastLoginType 1 through user/edit.
        assertEquals("1", lastRequest("user/edit").get("lastLoginType").getAsString());

        UserCacheUtils.cacheIsUserPwdExist(1);   // logged in with a password: the logout goes through
        info.findViewById(R.id.btn_exit_account).performClick();
        assertStarted(com.cmcc.amazingclass.login.ui.PasswordLoginActivity.class, started());
        // After logout the cached token is the empty string.
        assertEquals("", UserCacheUtils.getToken());
    }
}
