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
