/*
 * Drives a class's student editor from start to finish. A teacher with a school and one class
 * holding 张三 opens the editor from the home screen's more menu. The teacher adds 李四 through the
 * dialog and is refused a duplicate name, both in the dialog and when renaming. 张三 is then
 * renamed, 李四 gets a system head and a new name, and that student is deleted. Each step waits for
 * the list to show the text it expects, so later steps rely on the earlier replies having reached
 * the screen.
 */
package com.cmcc.amazingclass.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.CreateStudentActivity;
import com.cmcc.amazingclass.lesson.ui.EditStudentActivity;
import com.cmcc.amazingclass.lesson.ui.SelectStudentHeadActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.dialog.CreateStudentDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

/** More 编辑学生 lists the class's students; add one through the dialog; edit name and head
 *  (a system icon); delete. */
public class StudentsTest extends ClassHomeTest {

    @Test
    public void addEditAndDeleteStudents() throws Exception {
        teacherWithSchool("13800320001");
        int classId = addClass("三年级一班");
        // 张三 is the only pupil before the screen opens, so one add brings the count to 2.
        addStudent(classId, "张三", "1");
        TeacherRootActivity home = home();
        more(home, R.id.action_edit_student);
        CreateStudentActivity students = follow(CreateStudentActivity.class);
        View list = students.findViewById(R.id.rv_student_list);
        // Waiting for 张三 shows the list has loaded before anything is added to it.
        waitText(list, "张三");

        students.findViewById(R.id.add_ln).performClick();
        CreateStudentDialog add = waitShown(students, CreateStudentDialog.class);
        ((EditText) add.getDialog().findViewById(R.id.edit_name)).setText("李四");
        ((EditText) add.getDialog().findViewById(R.id.edit_number)).setText("2");
        add.getDialog().findViewById(R.id.sure).performClick();
        // 李四 is later the clashing name when 张三 is renamed, so this add must have gone through
        // first.
        waitText(list, "李四");
        // The count traced: 张三 plus 李四 gives 2, and after the final delete it falls back to 1.
        assertEquals("已添加学生(2)", ((TextView) students.findViewById(R.id.tv_student_num)).getText().toString());
        // The add must be filed under the class created above.
        assertEquals(String.valueOf(classId), lastRequest("student/add").get("classId").getAsString());
        students.findViewById(R.id.add_ln).performClick();   // a second 张三 is refused
        CreateStudentDialog again = waitShown(students, CreateStudentDialog.class);
        ((EditText) again.getDialog().findViewById(R.id.edit_name)).setText("张三");
        again.getDialog().findViewById(R.id.sure).performClick();
        // Only the label's visibility changes and the dialog stays open, so it is dismissed by
        // hand before the list is touched again.
        waitFor("the name refused", () -> again.getDialog().findViewById(R.id.name_exist).getVisibility() == View.VISIBLE);
        again.dismiss();
        ((View) withText(list, "张三").getParent()).performClick();   // added without a photo: saved with its default head; renamed as another pupil, refused
        EditStudentActivity zhang = follow(EditStudentActivity.class);
        ((EditText) zhang.findViewById(R.id.et_student_name)).setText("李四");
        zhang.findViewById(R.id.btn_sace).performClick();
        waitFor("the name refused", () -> zhang.findViewById(R.id.name_exist).isShown());
        ((EditText) zhang.findViewById(R.id.et_student_name)).setText("张山");
        zhang.findViewById(R.id.btn_sace).performClick();
        // 张山 matches no name in the list, so this save is accepted and the row takes the new name.
        waitText(list, "张山");

        ((View) withText(list, "李四").getParent()).performClick();
        EditStudentActivity edit = follow(EditStudentActivity.class);
        assertFalse(edit.findViewById(R.id.name_exist).isShown());   // the refusals' texts, hidden until one comes
        assertFalse(edit.findViewById(R.id.number_exist).isShown());
        edit.findViewById(R.id.img_student_head).performClick();
        Intent headIntent = started();
        // The picker is opened from the intent the click started, so its result can be handed back
        // against that same intent below.
        SelectStudentHeadActivity heads = open(headIntent);
        View icons = heads.findViewById(R.id.rv_system_photo);
        // The system icons arrive after the screen opens, and clicking before any child exists
        // would find nothing at index 0.
        waitFor("the system heads", () -> ((android.support.v7.widget.RecyclerView) icons).getChildCount() > 0);
        ((android.support.v7.widget.RecyclerView) icons).getChildAt(0).performClick();
        heads.findViewById(R.id.btn_save).performClick();
        // Robolectric does not pass an activity result back by itself, so the picker's result code
        // and intent are given to the editor here; otherwise the editor would never see the chosen
        // head.
        shadowOf(edit).receiveResult(headIntent, shadowOf(heads).getResultCode(), shadowOf(heads).getResultIntent());
        waitFor("the picked head shown", () -> ((android.widget.ImageView) edit.findViewById(R.id.img_student_head)).getDrawable() != null);
        ((EditText) edit.findViewById(R.id.et_student_name)).setText("李思");
        edit.findViewById(R.id.btn_sace).performClick();
        waitText(list, "李思");
        JsonObject sent = lastRequest("student/edit");
        assertEquals("李思", sent.get("stuName").getAsString());
        // The first argument is only the failure message; the check looks for the icon path
        // anywhere in the request body.
        assertTrue(sent.get("iconUrl") + "", sent.toString().contains("icon/head_"));

        ((View) withText(list, "李思").getParent()).performClick();
        follow(EditStudentActivity.class).findViewById(R.id.btn_delete).performClick();
        // withText gives null once no row carries the name, which shows the delete reached the
        // list.
        waitFor("the student gone", () -> withText(list, "李思") == null);
        // 张山 is the one student left.
        assertEquals("已添加学生(1)", ((TextView) students.findViewById(R.id.tv_student_num)).getText().toString());
    }
}
