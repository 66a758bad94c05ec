package com.cmcc.amazingclass.skill;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.view.menu.ListMenuItemView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Ground for the scoring and week tests: a teacher who made a school and a class with students,
 * posted to the stand-in as the app's screens post them, and logged in; the teacher home with that
 * class picked in the drawer.
 */
@Config(qualifiers = "w360dp-h1200dp")
public abstract class ClassroomTest extends AppTest {
    protected String token;
    protected int schoolId;
    protected int classId;
    protected String className;
    protected final List<Integer> studentIds = new ArrayList<>();

    /** A teacher (phone) with a school, one class named className and that many students. */
    protected void teacherWithClass(String phone, String className, int students) throws IOException {
        JsonObject user = account(phone, 1);
        token = user.get("jwtToken").getAsString();
        post("user/edit.json", "token", token, "subjectId", "1");   // the teacher's subject (profile)
        schoolId = post("school/add.json", "token", token, "schoolName", "实验小学" + phone.substring(7),
                "address", "人民路1号").get("id").getAsInt();
        this.className = className;
        classId = post("lesson/addClassLesson.json", "token", token, "className", className, "grade", "3",
                "subjectList", "[1]").get("classId").getAsInt();
        for (int i = 0; i < students; i++)
            studentIds.add(post("student/add.json", "token", token, "classId", String.valueOf(classId), "stuName", studentName(i)).get("id").getAsInt());
        UserCacheUtils.cacheToken(token);
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
    }

    /** The teacher home with this test's class picked from the drawer, once its students are shown. */
    protected TeacherRootActivity classHome() {
        TeacherRootActivity home = open(TeacherRootActivity.class);
        RecyclerView drawer = home.findViewById(R.id.rv_lesson_list);
        View[] row = new View[1];
        waitFor("the class in the drawer", () -> (row[0] = withText(drawer, className)) != null);
        row[0].findViewById(R.id.rb_select).performClick();
        if (!studentIds.isEmpty()) waitFor("the students", () -> studentRow(home, 0) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();   // the guide a shown roster starts
        return home;
    }

    /** The grid cell of the student at index i (in order of creation), or null. */
    protected View studentRow(TeacherRootActivity home, int i) {
        RecyclerView list = home.findViewById(R.id.rv_student_list);
        return list == null ? null : withText(list, studentName(i));
    }

    /** Names differ from class to class, as earlier tests' classes share the stand-in. */
    protected String studentName(int i) {
        return className.substring(className.length() - 2) + "学生" + (i + 1);
    }

    /** Picks an item of the popup menu on screen by its id, as a tap on its row. */
    protected static void tapMenuItem(int id) {
        View[] row = new View[1];
        waitFor("menu item", () -> {
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) if ((row[0] = menuRow(root, id)) != null) return true;
            return false;
        });
        ListView list = (ListView) row[0].getParent();
        int position = list.getPositionForView(row[0]);
        list.performItemClick(row[0], position, list.getItemIdAtPosition(position));
    }

    private static View menuRow(View v, int id) {
        if (v instanceof ListMenuItemView && ((ListMenuItemView) v).getItemData().getItemId() == id) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = menuRow(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        return null;
    }

    /** A toast the app builds with its own view (CustomToast), by the text it shows. */
    protected static void expectViewToast(String text) {
        waitFor("toast \"" + text + "\"", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof ViewGroup
                && holds(ShadowToast.getLatestToast().getView(), text));
    }

    /** A view showing the text anywhere in the screen's windows (dialogs included), or null. */
    protected static View onScreen(String text) {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = AppTest.withText(root, text);
            if (v != null) return v;
        }
        return null;
    }

    /** The item of the list (a direct child) that shows the text somewhere inside it. */
    protected static View withText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (holds(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
