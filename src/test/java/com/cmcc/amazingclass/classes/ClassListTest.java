/*
 * Walks a teacher from the home's class-manager button into the class list and then into one
 * class's detail, checking each screen against data seeded through the server first. The setup
 * makes one class with two students and binds a parent to only the first student, before any
 * screen opens, so every screen's first load already sees that state. The detail's students tab
 * then shows a call button only for the bound student, and pressing it leads through the parent
 * picker to a ring dialog with the parent's number.
 */
package com.cmcc.amazingclass.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassDetailActivity;
import com.cmcc.amazingclass.classes.ui.ClassListActivity;
import com.cmcc.amazingclass.classes.ui.fragment.ClassStudentFragment;
import com.cmcc.amazingclass.classes.ui.dialog.ClassTeacherRingDialog;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.google.gson.JsonObject;
import com.cmcc.amazingclass.lesson.ClassHomeTest;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;

import org.junit.Test;

/** Drawer 班级管理 lists the classes the teacher manages; a row opens the class's
 *  detail with its head teacher, student count and the students tab. */
public class ClassListTest extends ClassHomeTest {

    @Test
    public void classListOpensTheDetail() throws Exception {
        teacherWithSchool("13800330001");
        int classId = addClass("二年级一班");
        // The first student's id is kept because the bind call needs it as stuId; the second
        // student is only there to make the count two.
        int wang = addStudent(classId, "王五", "1");
        addStudent(classId, "赵六", "2");
        JsonObject parent = account("13800330101", 2);   // 王五's mother binds him
        call(parent, "child/bindChild.json", "stuId", String.valueOf(wang), "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");
        TeacherRootActivity home = home();
        home.findViewById(R.id.btn_calss_manager).performClick();
        ClassListActivity list = follow(ClassListActivity.class);
        View rows = list.findViewById(R.id.rv_class_list);
        // The section header is waited for so that the rows have loaded before any of them is
        // read.
        waitText(rows, "我管理的:");
        // The count label sits in the same row as the class name, so it is found through the
        // name's parent; two addStudent calls give "2个学生".
        assertEquals("2个学生", ((TextView) ((View) waitText(rows, "二年级一班").getParent()).findViewById(R.id.tv_calss_student_num)).getText().toString());
        ((View) withText(rows, "二年级一班").getParent()).performClick();

        ClassDetailActivity detail = follow(ClassDetailActivity.class);
        waitFor("the class detail", () -> "二年级一班".equals(((TextView) detail.findViewById(R.id.tv_class_name)).getText().toString()));
        assertEquals("班主任:王老师", ((TextView) detail.findViewById(R.id.tv_class_main_teacher)).getText().toString());
        assertEquals("2个学生", ((TextView) detail.findViewById(R.id.tv_student_num)).getText().toString());
        View students = waitShown(detail, ClassStudentFragment.class).getView();
        assertFalse(row(students, "赵六").findViewById(R.id.call_phone).isShown());   // no parent to call
        row(students, "王五").findViewById(R.id.call_phone).performClick();   // the students tab's call: his parents to pick
        // Confirming without touching the picker takes its current entry, which is the only bound
        // parent.
        waitShown(detail, BasePickDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        TextView number = waitShown(detail, ClassTeacherRingDialog.class).getDialog().findViewById(R.id.ring_content);
        // The ring dialog shows the parent's phone with a "+86 " prefix.
        assertEquals("+86 13800330101", number.getText().toString());
    }
}
