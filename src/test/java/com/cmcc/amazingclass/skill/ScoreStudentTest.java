package com.cmcc.amazingclass.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ui.dialog.CustomSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

/** SKILL-SCORE-STUDENT: a tap on a student (or on the class total) opens the skill dialog; a skill
 *  scores them; the bar that follows takes the score back or adds a note. */
public class ScoreStudentTest extends ClassroomTest {

    private StudentSkillNewDialog dialog;

    private RecyclerView skills(TeacherRootActivity home, View tapped) {
        tapped.performClick();
        dialog = waitShown(home, StudentSkillNewDialog.class);
        RecyclerView skills = dialog.getDialog().findViewById(R.id.rv_skill_list);
        waitFor("the skills", () -> withText(skills, "积极发言") != null);
        return skills;
    }

    private String score(TeacherRootActivity home, int i) {
        View row = studentRow(home, i);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_student_score)).getText().toString();
    }

    @Test
    public void tapStudentThenSkillScoresTheStudent() throws Exception {
        teacherWithClass("13800100001", "三年级一班", 2);
        TeacherRootActivity home = classHome();
        withText(skills(home, studentRow(home, 0)), "积极发言").performClick();
        waitFor("the new score", () -> "1".equals(score(home, 0)));
        JsonObject sent = lastRequest("score/addStudentScore");
        assertEquals(String.valueOf(studentIds.get(0)), sent.get("stuId").getAsString());
        assertEquals("1", sent.get("score").getAsString());
        assertEquals("0", score(home, 1));
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);   // one comment at a time: it closes
    }

    @Test
    public void theGradeBarUndoesTheScoreOrAddsANote() throws Exception {
        teacherWithClass("13800100002", "三年级二班", 1);
        TeacherRootActivity home = classHome();
        withText(skills(home, studentRow(home, 0)), "作业优秀").performClick();
        waitFor("the new score", () -> "2".equals(score(home, 0)));
        pass(300);
        onScreen("撤销").performClick();
        expectViewToast("撤回成功");
        waitFor("the score taken back", () -> "0".equals(score(home, 0)));
        assertEquals(String.valueOf(classId), lastRequest("score/cancelStudentScore").get("lessonId").getAsString());

        withText(skills(home, studentRow(home, 0)), "积极发言").performClick();
        waitFor("the new score", () -> "1".equals(score(home, 0)));
        pass(300);
        onScreen("添加备注").performClick();
        GradeAddNoteDialog note = waitShown(home, GradeAddNoteDialog.class);
        ((EditText) note.getDialog().findViewById(R.id.et_content)).setText("回答得很好");
        note.getDialog().findViewById(R.id.btn_comment).performClick();
        expectViewToast("添加成功");
        JsonObject sent = lastRequest("score/addScoreContent");
        assertEquals("回答得很好", sent.get("content").getAsString());
        assertTrue(sent.get("scoreId").getAsString().matches("\\d+"));
    }

    @Test
    public void withMultipleCommentsOnTheDialogStaysOpen() throws Exception {
        teacherWithClass("13800100004", "三年级四班", 1);
        TeacherRootActivity home = classHome();
        RecyclerView skills = skills(home, studentRow(home, 0));
        View multiple = dialog.getDialog().findViewById(R.id.multiple_comment_switch);
        multiple.setPressed(true);
        multiple.performClick();
        expectToast("多项点评已开启");
        assertEquals("1", lastRequest("student/modifyClassTeacherStatus").get("continuityStatus").getAsString());
        withText(skills, "积极发言").performClick();
        withText(skills, "认真听讲").performClick();
        waitFor("two scores", () -> "2".equals(score(home, 0)));
        assertNotNull(dialog.getDialog());
        assertTrue(dialog.getDialog().isShowing());
    }
}
