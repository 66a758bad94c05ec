package com.cmcc.amazingclass.week;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ClassroomTest;
import com.cmcc.amazingclass.week.ui.WeekScoreClassListActivity;
import com.cmcc.amazingclass.week.ui.dialog.WeekGradeAddNoteDialog;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

/** WEEK-ENTRY: the drawer's 值周 row opens the school's classes for week rating; a week not yet open
 *  adds the teacher to the week first. WEEK-SCORE: a class, a rule of the week → the class's total; undo, note. */
public class WeekEntryTest extends ClassroomTest {

    private WeekScoreClassListActivity weekClasses(String phone, String className) throws Exception {
        teacherWithClass(phone, className, 1);
        TeacherRootActivity home = classHome();
        View week = home.findViewById(R.id.layout_week);
        assertEquals(View.VISIBLE, week.getVisibility());
        week.performClick();
        WeekScoreClassListActivity classes = follow(WeekScoreClassListActivity.class);
        RecyclerView grid = classes.findViewById(R.id.rv_class_list);
        waitFor("the class", () -> withText(grid, className) != null);
        return classes;
    }

    private String weekScore(WeekScoreClassListActivity classes) {
        View cell = withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.tv_student_score)).getText().toString();
    }

    /** Taps the class's cell and then the rule in the week skill dialog. */
    private void rate(WeekScoreClassListActivity classes, String rule) {
        withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className).performClick();
        WeekSkillDialog dialog = waitShown(classes, WeekSkillDialog.class);
        RecyclerView rules = dialog.getDialog().findViewById(R.id.rv_skill_list);
        waitFor("the rules", () -> withText(rules, rule) != null);
        withText(rules, rule).performClick();
    }

    @Test
    public void theDrawerOpensTheSchoolsClassesForWeekRating() throws Exception {
        weekClasses("13800100021", "五年级一班");
        assertEquals(token, lastRequest("school/teacher/week/add").get("token").getAsString());
    }

    @Test
    public void aWeekRuleScoresTheClassAndTheBarUndoesItOrAddsANote() throws Exception {
        WeekScoreClassListActivity classes = weekClasses("13800100022", "五年级二班");
        rate(classes, "教室整洁");
        waitFor("the class's week score", () -> "2".equals(weekScore(classes)));
        JsonObject sent = lastRequest("class/week/score/record/batchAdd");
        assertEquals(String.valueOf(classId), sent.get("classIdList").getAsString());
        assertEquals("1", sent.get("frequency").getAsString());
        pass(300);
        onScreen("撤销").performClick();
        expectViewToast("撤回成功");
        waitFor("the score taken back", () -> "0".equals(weekScore(classes)));

        rate(classes, "教室整洁");
        waitFor("the class's week score", () -> "2".equals(weekScore(classes)));
        pass(300);
        onScreen("添加备注").performClick();
        WeekGradeAddNoteDialog note = waitShown(classes, WeekGradeAddNoteDialog.class);
        ((EditText) note.getDialog().findViewById(R.id.et_content)).setText("黑板擦得很干净");
        note.getDialog().findViewById(R.id.btn_comment).performClick();
        expectViewToast("添加成功");
        assertEquals("黑板擦得很干净", lastRequest("class/week/score/record/addNote").get("content").getAsString());
    }
}
