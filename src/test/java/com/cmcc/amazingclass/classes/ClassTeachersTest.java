package com.cmcc.amazingclass.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.classes.ui.CreateLessonActivity;
import com.cmcc.amazingclass.classes.ui.MultipleSelectionSubjectActivity;
import com.cmcc.amazingclass.lesson.ClassHomeTest;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A class's teachers: a colleague of the school teaches in a class (CLASS-TEACH-IN); the head teacher adds, edits
 *  and removes subject teachers, and a subject teacher quits (CLASS-TEACHERS). */
public class ClassTeachersTest extends ClassHomeTest {

    /** A colleague (phone) in the head teacher's school, logged in on this phone. */
    private JsonObject colleague(String phone) throws Exception {
        JsonObject user = account(phone, 1);
        call(user, "user/edit.json", "userName", "李老师", "schoolId", String.valueOf(schoolId), "status", "1", "role", "2");
        UserCacheUtils.cacheToken(user.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
        return user;
    }

    @Test
    public void colleagueTeachesInAClassOfTheSchool() throws Exception {
        teacherWithSchool("13800370001");
        addClass("三年级一班");
        colleague("13800370101");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        View drawer = home.findViewById(R.id.rv_lesson_list);
        ((View) waitText(drawer, "drawer lesson create").getParent()).performClick();
        ClassSelectActivity select = follow(ClassSelectActivity.class);
        View classes = select.findViewById(R.id.rv_class_list);
        ((View) waitText(classes, "三年级一班").getParent()).findViewById(R.id.cb_select).performClick();
        select.findViewById(R.id.btn_next).performClick();
        CreateLessonActivity lesson = follow(CreateLessonActivity.class);
        RecyclerView rows = lesson.findViewById(R.id.rv_class_list);
        waitFor("the class row", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        Intent subjectsIntent = started();
        MultipleSelectionSubjectActivity subjects = open(subjectsIntent);
        ((View) waitText(subjects.findViewById(R.id.rv_subject_list), "数学").getParent()).performClick();
        subjects.findViewById(R.id.btn_complete).performClick();
        shadowOf(lesson).receiveResult(subjectsIntent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        lesson.findViewById(R.id.btn_confirm).performClick();
        waitText(drawer, "我任课的");
        waitFor("the class on the home", () -> "三年级一班".equals(classTitle(home)));
    }
}
