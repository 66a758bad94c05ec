package com.cmcc.amazingclass.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ui.CreateSkillActivity;
import com.cmcc.amazingclass.skill.ui.CurrentSkillActivity;
import com.cmcc.amazingclass.skill.ui.EditSkillActivity;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** SKILL-CREATE from the skill dialog; SKILL-EDIT-LIST (More → the class's skills) and SKILL-EDIT. */
public class SkillListTest extends ClassroomTest {

    private RecyclerView skillDialog(TeacherRootActivity home) {
        studentRow(home, 0).performClick();
        StudentSkillNewDialog dialog = waitShown(home, StudentSkillNewDialog.class);
        RecyclerView skills = dialog.getDialog().findViewById(R.id.rv_skill_list);
        waitFor("the skills", () -> skills.getChildCount() > 0);
        return skills;
    }

    private static void pick(CreateSkillActivity screen, int row) {
        screen.findViewById(row).performClick();
        BasePickDialog picker = waitShown(screen, BasePickDialog.class);
        picker.getDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void aNewSkillFromTheDialogIsOfferedNextTime() throws Exception {
        teacherWithClass("13800100011", "四年级一班", 1);
        TeacherRootActivity home = classHome();
        RecyclerView skills = skillDialog(home);
        int last = skills.getAdapter().getItemCount() - 1;   // the "new skill" footer
        skills.scrollToPosition(last);
        waitFor("the footer", () -> skills.findViewHolderForAdapterPosition(last) != null);
        ((ViewGroup) skills.findViewHolderForAdapterPosition(last).itemView).getChildAt(0).performClick();
        CreateSkillActivity create = follow(CreateSkillActivity.class);
        Button commit = create.findViewById(R.id.btn_commit);
        waitFor("a random icon", () -> !StubServer.received("icon/random").isEmpty());
        ((EditText) create.findViewById(R.id.ev_score_name)).setText("按时完成");
        RecyclerView values = create.findViewById(R.id.rv_score);
        ((CheckBox) withText(values, "3").findViewById(R.id.cb_score)).performClick();
        assertFalse(commit.isEnabled());          // no kind yet
        pick(create, R.id.tv_score_tpye);
        assertEquals("学习", ((TextView) create.findViewById(R.id.tv_score_tpye)).getText().toString());
        pick(create, R.id.tv_skill_group);
        assertEquals("课堂表现", ((TextView) create.findViewById(R.id.tv_skill_group)).getText().toString());
        assertTrue(commit.isEnabled());
        commit.performClick();
        waitFor("the screen to close", create::isFinishing);
        JsonObject sent = lastRequest("skill/lesson/add");
        assertEquals(String.valueOf(classId), sent.get("classId").getAsString());
        assertEquals("3", sent.get("skillValue").getAsString());
        assertEquals("1", sent.get("skillType").getAsString());
        assertEquals("11", sent.get("skillPro").getAsString());
        assertTrue(sent.get("skillIconUrl").getAsString().contains("/files/icon/"));

        waitShown(home, StudentSkillNewDialog.class).getDialog().findViewById(R.id.btn_close).performClick();
        RecyclerView again = skillDialog(home);
        again.scrollToPosition(again.getAdapter().getItemCount() - 1);
        waitFor("the new skill", () -> withText(again, "按时完成") != null);
    }

    @Test
    public void moreOpensTheSkillListWhereASkillIsEdited() throws Exception {
        teacherWithClass("13800100012", "四年级二班", 1);
        post("skill/lesson/add.json", "token", token, "classId", String.valueOf(classId), "skillName", "举手回答",
                "skillValue", "2", "skillPro", "11", "skillIconUrl", "/files/icon/skill_hand.png");
        TeacherRootActivity home = classHome();
        home.findViewById(R.id.home_more_operate).performClick();
        tapMenuItem(R.id.action_edit_score_model);
        CurrentSkillActivity list = follow(CurrentSkillActivity.class);
        RecyclerView good = list.findViewById(R.id.rv_skill_list);
        waitFor("the praise skills", () -> withText(good, "积极发言") != null);
        assertEquals(null, withText(good, "上课讲话"));
        withText(good, "举手回答").performClick();
        EditSkillActivity edit = follow(EditSkillActivity.class);
        EditText name = edit.findViewById(R.id.ev_score_name);
        name.setText("主动发言");
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor("the edit screen to close", edit::isFinishing);
        assertEquals("主动发言", lastRequest("skill/lesson/edit").get("skillName").getAsString());
        waitFor("the renamed skill", () -> withText(good, "主动发言") != null);
    }
}
