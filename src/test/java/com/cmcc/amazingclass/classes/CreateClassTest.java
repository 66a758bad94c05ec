/*
 * Creates a class from the teacher home: the drawer's create entry opens the class list, its
 * toolbar create action opens the form, and the form's period and class-number wheels, its name
 * field and its subject picker are filled in. Wheel pickers are driven by finding every WheelView
 * in the latest dialog, setting positions by index and pressing "确定". The test checks the form
 * labels after each pick, the addClassLesson request the app sends, and that the home then shows
 * the new class as its title.
 */
package com.cmcc.amazingclass.classes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.classes.ui.CreateClassesActivity;
import com.cmcc.amazingclass.classes.ui.MultipleSelectionSubjectActivity;
import com.cmcc.amazingclass.lesson.ClassHomeTest;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The drawer's create entry → class list "+" → period, class no., subjects → the class is made and
 *  the teacher home shows it. */
public class CreateClassTest extends ClassHomeTest {

    /** Picks the items of the open picker's wheels and confirms. */
    private static void pick(int... items) {
        Dialog picker = ShadowDialog.getLatestDialog();
        android.view.View root = picker.getWindow().getDecorView();
        // Wheels are matched to indexes in their depth-first order in the dialog's view tree, so
        // items[0] sets the first wheel found.
        for (int i = 0; i < items.length; i++) wheel(root, i).setCurrentItem(items[i]);
        withText(root, "确定").performClick();
    }

    private static WheelView wheel(android.view.View v, int n) {
        // Every call collects the whole tree again, which is cheap enough for a single dialog.
        java.util.List<WheelView> found = new java.util.ArrayList<>();
        collect(v, found);
        return found.get(n);
    }

    private static void collect(android.view.View v, java.util.List<WheelView> out) {
        // A WheelView is taken whole and its children are not searched.
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void createdClassShowsOnTheHome() throws Exception {
        teacherWithSchool("13800310001");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitText(home.findViewById(R.id.rv_lesson_list), "创建班级");
        ((android.view.View) withText(home.findViewById(R.id.rv_lesson_list), "创建班级").getParent()).performClick();
        ClassSelectActivity select = follow(ClassSelectActivity.class);
        select.<android.support.v7.widget.Toolbar>findViewById(R.id.title_tool_bar).getMenu().performIdentifierAction(R.id.menu_create, 0);
        CreateClassesActivity create = follow(CreateClassesActivity.class);

        create.findViewById(R.id.tv_period).performClick();
        waitFor("the periods", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(0, 2);                                    // 小学, 三年级
        assertEquals("小学三年级", ((TextView) create.findViewById(R.id.tv_period)).getText().toString());
        create.findViewById(R.id.ll_class_id).performClick();
        pick(1);                                       // 2班
        // The name is built from the grade and the picked class number: 三年级 plus 2班 gives "三年级2班".
        assertEquals("三年级2班", ((EditText) create.findViewById(R.id.ev_class_name)).getText().toString());

        create.findViewById(R.id.tv_subject).performClick();
        Intent subjectsIntent = started();
        MultipleSelectionSubjectActivity subjects = open(subjectsIntent);
        android.view.View list = subjects.findViewById(R.id.rv_subject_list);
        ((android.view.View) waitText(list, "数学").getParent()).performClick();
        subjects.findViewById(R.id.btn_complete).performClick();
        // The subject result is handed back by hand, because Robolectric never returns it.
        shadowOf(create).receiveResult(subjectsIntent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        // The label is trimmed because only its visible text is compared.
        assertEquals("数学", ((TextView) create.findViewById(R.id.tv_subject)).getText().toString().trim());

        create.findViewById(R.id.btn_next).performClick();
        // Submitting the form returns to the teacher home.
        assertStarted(TeacherRootActivity.class, started());
        JsonObject sent = lastRequest("lesson/addClassLesson");
        assertEquals("三年级2班", sent.get("className").getAsString());
        // Wheel index 2 is 三年级, which is sent as grade "3".
        assertEquals("3", sent.get("grade").getAsString());
        // The home reloads its class list asynchronously, so the new name is waited for before the
        // title is read.
        waitFor("the class on the home", () -> withText(home.findViewById(R.id.rv_lesson_list), "三年级2班") != null);
        assertEquals("三年级2班", classTitle(home));
    }
}
