package com.cmcc.amazingclass.lesson;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.view.menu.MenuAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.guide.GuideTutorialActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonHomeFragment;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/**
 * Ground for the class home and class tests: a logged-in teacher who founded a school, classes and
 * students posted to the stand-in as the app's screens post them, and lookups of what is shown.
 */
@Config(qualifiers = "w400dp-h1600dp")   // a tall screen: the drawer's whole class list in view
public abstract class ClassHomeTest extends AppTest {
    protected String token;
    protected int schoolId;

    /** A teacher (phone) who founded a school and is logged in. */
    protected void teacherWithSchool(String phone) throws IOException {
        JsonObject user = account(phone, 1);
        token = user.get("jwtToken").getAsString();
        post("user/edit.json", "token", token, "userName", "王老师");
        schoolId = post("school/add.json", "token", token, "schoolName", "实验小学" + phone.substring(7),
                "address", "人民路1号", "teacherSubjectName", "语文").get("id").getAsInt();
        UserCacheUtils.cacheToken(token);
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
    }

    /** A class this teacher creates (CreateClassesActivity's post); its id. */
    protected int addClass(String name) throws IOException {
        return post("lesson/addClassLesson.json", "token", token, "className", name, "grade", "3", "classNid", "1班",
                "subjectList", "[1]").get("classId").getAsInt();
    }

    /** A student added to the class (CreateStudentDialog's post); its id. */
    protected int addStudent(int classId, String name, String number) throws IOException {
        return post("student/add.json", "token", token, "classId", String.valueOf(classId), "stuName", name,
                "stuNumber", number).get("id").getAsInt();
    }

    /** The teacher home, once the class home of the picked class shows. */
    protected TeacherRootActivity home() {
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitShown(home, LessonHomeFragment.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(GuideTutorialActivity.class.getName())) open(i);   // the first-use guide over it
        return home;
    }

    /** Picks an item of the class home's More menu (R.menu.teacher_main) as the user would: only a shown item. */
    protected static void more(FragmentActivity home, int itemId) {
        LessonHomeFragment f = waitShown(home, LessonHomeFragment.class);
        ((Toolbar) f.getView().findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.home_more_operate, 0);
        ListView list = listIn(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        MenuAdapter items = (MenuAdapter) list.getAdapter();
        for (int i = 0; i < items.getCount(); i++)
            if (items.getItem(i).getItemId() == itemId) {
                items.getAdapterMenu().performItemAction(items.getItem(i), 0);
                return;
            }
        throw new AssertionError("the More menu does not show " + home.getResources().getResourceEntryName(itemId));
    }

    private static ListView listIn(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        return null;
    }

    /** The title of the shown class home: the class name. */
    protected static String classTitle(FragmentActivity home) {
        return ((TextView) waitShown(home, LessonHomeFragment.class).getView().findViewById(R.id.title_tool_text)).getText().toString();
    }

    /** The dialog fragment of this type, once its dialog is shown. */
    protected static <T extends android.support.v4.app.DialogFragment> T dialog(FragmentActivity screen, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shown(screen, type) != null && shown(screen, type).getDialog() != null);
        return shown(screen, type);
    }

    /** The next screen the app starts, past the first-use guides that may start first. */
    protected <T extends android.app.Activity> T next(Class<T> screen) {
        Intent i;
        do i = started(); while (i.getComponent().getClassName().contains(".guide."));
        assertStarted(screen, i);
        return open(i);
    }

    /** The deepest-first view in the tree with exactly this text, shown or not (a closed drawer's rows), or null. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        return null;
    }

    protected static View waitText(View root, String text) {
        waitFor("\"" + text + "\" shown", () -> withText(root, text) != null);
        return withText(root, text);
    }
}
