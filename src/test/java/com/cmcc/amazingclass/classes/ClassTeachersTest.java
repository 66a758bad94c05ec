/*
 * Covers who teaches in a class: a school colleague joining an existing class from their own home;
 * the head teacher adding, removing and editing subject teachers from the class detail's teachers
 * tab; a subject teacher editing and quitting; and the class picker's filter and limit. Switching
 * users works by replacing the token and user id that UserCacheUtils holds, so every screen opened
 * afterwards acts as that user. Each check reopens the detail through teachers(), which waits for
 * a named teacher, so the assertions read freshly loaded data rather than a stale list.
 */
package com.cmcc.amazingclass.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassDetailActivity;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.classes.ui.SelectUserClassListActivity;
import com.cmcc.amazingclass.classes.ui.SetTeacherSubjectActivity;
import com.cmcc.amazingclass.classes.ui.ShcoolTeacherListActivity;
import com.cmcc.amazingclass.classes.ui.fragment.ClassTeacherListFragment;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.classes.ui.CreateLessonActivity;
import com.cmcc.amazingclass.classes.ui.MultipleSelectionSubjectActivity;
import com.cmcc.amazingclass.lesson.ClassHomeTest;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A class's teachers: a colleague of the school teaches in a class; the head teacher adds, edits
 *  and removes subject teachers, and a subject teacher quits from the teacher list. */
public class ClassTeachersTest extends ClassHomeTest {

    /** A colleague (phone) in the head teacher's school. */
    private JsonObject colleague(String phone) throws Exception {
        // Every colleague made here gets the same name and the same school.
        JsonObject user = account(phone, 1);
        call(user, "user/edit.json", "userName", "李老师", "schoolId", String.valueOf(schoolId), "status", "1", "role", "2");
        return user;
    }

    /** The colleague logged in on this phone. */
    private static void loginAs(JsonObject user) {
        // Only the app's cached credentials change; requests the test sends itself still use
        // whichever token it passes.
        UserCacheUtils.cacheToken(user.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
    }

    /** The class detail's teachers tab, once it lists the teacher. */
    private View teachers(int classId, String teacher) {
        // A new detail activity is opened on every call, so its list reflects whatever the server
        // holds at that moment.
        ClassDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("key_class_id", classId));
        View list = waitShown(detail, ClassTeacherListFragment.class).getView();
        waitText(list, teacher);
        return list;
    }

    /** The row of the teachers tab that shows the teacher. */
    private static View teacherRow(View list, String teacher) {
        // If the teacher is absent, withText gives null and the climb below fails with a
        // NullPointerException.
        View v = withText(list, teacher);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    @Test
    public void colleagueTeachesInAClassOfTheSchool() throws Exception {
        teacherWithSchool("13800370001");
        addClass("三年级一班");
        // From here on, the app runs as the colleague, who teaches no class yet.
        loginAs(colleague("13800370101"));
        TeacherRootActivity home = open(TeacherRootActivity.class);
        View drawer = home.findViewById(R.id.rv_lesson_list);
        ((View) waitText(drawer, "创建班级").getParent()).performClick();
        ClassSelectActivity select = follow(ClassSelectActivity.class);
        View classes = select.findViewById(R.id.rv_class_list);
        assertEquals("1", ((TextView) ((View) waitText(classes, "三年级一班").getParent()).findViewById(R.id.tv_teacher_num)).getText().toString());   // the head teacher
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
        // The subject picker's result is handed back by hand, because Robolectric does not return
        // started activities' results.
        shadowOf(lesson).receiveResult(subjectsIntent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        lesson.findViewById(R.id.btn_confirm).performClick();
        // The drawer's "我任课的" section appears once the colleague teaches a class.
        waitText(drawer, "我任课的");
        waitFor("the class on the home", () -> "三年级一班".equals(classTitle(home)));
    }

    @Test
    public void headTeacherAddsEditsAndRemovesATeacherWhoMayQuit() throws Exception {
        teacherWithSchool("13800370002");
        int classId = addClass("三年级二班");
        JsonObject li = colleague("13800370102");
        // A second colleague with the same name makes the school list hold more than one matching
        // teacher.
        colleague("13800370103");
        View list = teachers(classId, "王老师");
        assertEquals("语文", ((TextView) teacherRow(list, "王老师").findViewById(R.id.tv_subjects)).getText().toString());   // the class's subject
        teacherRow(list, "王老师").findViewById(R.id.btn_edit_subject).performClick();   // the head teacher's own, edited
        SetTeacherSubjectActivity own = follow(SetTeacherSubjectActivity.class);
        ((View) waitText(own.findViewById(R.id.rv_subject_list), "英语").getParent()).performClick();
        own.findViewById(R.id.btn_complete).performClick();
        View head = teachers(classId, "王老师");   // 语文 came ticked
        // The teacher's subjects are joined with one space, in the order the assertion expects.
        waitFor("the head teacher's new subject", () -> ((TextView) teacherRow(head, "王老师").findViewById(R.id.tv_subjects)).getText().toString().equals("语文 英语"));
        ((View) withText(head, "添加").getParent()).performClick();   // the add-teacher head
        ShcoolTeacherListActivity school = follow(ShcoolTeacherListActivity.class);
        ((View) waitText(school.findViewById(R.id.rv_teacher_list), "李老师").getParent()).performClick();
        SetTeacherSubjectActivity subjects = follow(SetTeacherSubjectActivity.class);
        ((View) waitText(subjects.findViewById(R.id.rv_subject_list), "数学").getParent()).performClick();
        subjects.findViewById(R.id.btn_complete).performClick();
        // Completing the new teacher's subjects returns to the class detail.
        assertStarted(ClassDetailActivity.class, started());
        list = teachers(classId, "李老师");
        assertEquals("数学", ((TextView) teacherRow(list, "李老师").findViewById(R.id.tv_subjects)).getText().toString());

        teacherRow(list, "李老师").findViewById(R.id.btn_delete_teacher).performClick();
        // The confirm dialog belongs to the activity that hosts the list, reached through the
        // list's context.
        AgilityDialog confirm = waitShown(shownActivity(list), AgilityDialog.class);
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        // The list variable is reassigned later, so the lambda gets an effectively final copy.
        View shown = list;
        waitFor("the teacher removed", () -> withText(shown, "李老师") == null);

        // Re-adds the removed colleague with one subject id, through the colleague's own token, so
        // that they can edit and quit as themselves.
        call(li, "lesson/addByMaster.json", "classId", String.valueOf(classId), "joinUserId", li.get("userId").getAsString(), "subjectIdList", "2");
        loginAs(li);   // the subject teacher edits their subject, then quits the class
        list = teachers(classId, "李老师");
        teacherRow(list, "李老师").findViewById(R.id.btn_edit_subject).performClick();
        subjects = follow(SetTeacherSubjectActivity.class);
        ((View) waitText(subjects.findViewById(R.id.rv_subject_list), "英语").getParent()).performClick();
        subjects.findViewById(R.id.btn_complete).performClick();
        list = teachers(classId, "李老师");
        View edited = list;
        waitFor("the new subjects", () -> ((TextView) teacherRow(edited, "李老师").findViewById(R.id.tv_subjects)).getText().toString().equals("数学 英语"));

        teacherRow(list, "李老师").findViewById(R.id.btn_delete_teacher).performClick();
        waitShown(shownActivity(list), AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        // The method reference binds to the activity now, before the finishing check is polled.
        waitFor("the class detail closed", shownActivity(edited)::isFinishing);
        waitFor("no longer a teacher there", () -> {
            // post throws a checked exception, which the lambda cannot throw, so it is rethrown as
            // an AssertionError.
            try { return !post("class/getClassList.json", "token", li.get("jwtToken").getAsString()).toString().contains("三年级二班"); }
            catch (Exception e) { throw new AssertionError(e); }
        });
    }

    /** The class picker lists the classes the teacher leads or teaches in; at most one picked (as honours ask). */
    @Test
    public void pickerListsOnlyMyClassesUpToTheLimit() throws Exception {
        teacherWithSchool("13800370004");
        addClass("五年级一班");
        JsonObject li = colleague("13800370104");
        // The colleague creates a class and then adds the logged-in head teacher to it, so the
        // head teacher teaches there without leading it.
        String liClass = call(li, "lesson/addClassLesson.json", "className", "五年级二班", "grade", "5").get("id").getAsString();
        call(li, "lesson/addByMaster.json", "classId", liClass, "joinUserId", UserCacheUtils.getUserId(), "subjectIdList", "2");
        // The third class has no link to the head teacher, so the picker must leave it out.
        call(li, "lesson/addClassLesson.json", "className", "五年级三班", "grade", "5");
        // A limit of one makes the second click replace the first, as the single-entry result
        // below shows.
        SelectUserClassListActivity pick = open(new Intent(RuntimeEnvironment.getApplication(), SelectUserClassListActivity.class)
                .putExtra(SelectUserClassListActivity.KEY_MAX_CLASS_NUM, 1));
        View list = pick.findViewById(R.id.rv_class_list);
        row(list, "五年级一班").performClick();
        row(list, "五年级二班").performClick();
        assertEquals(null, withText(list, "五年级三班"));
        pick.findViewById(R.id.btn_next).performClick();
        // The picks come back as a serializable list of UserClassBean.
        java.util.List<?> picked = (java.util.List<?>) shadowOf(pick).getResultIntent().getSerializableExtra(SelectUserClassListActivity.KEY_RESULT_CLASS_LIST);
        assertEquals(1, picked.size());
        assertEquals("五年级二班", ((com.cmcc.amazingclass.classes.bean.UserClassBean) picked.get(0)).getClassName());
    }

    private static android.support.v4.app.FragmentActivity shownActivity(View v) {
        // This cast works only while the view's context is the hosting FragmentActivity.
        return (android.support.v4.app.FragmentActivity) v.getContext();
    }
}
