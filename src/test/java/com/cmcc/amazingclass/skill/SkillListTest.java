/*
 * Drives the teacher's skill screens end to end against the stub server: each test makes an
 * account and a class through ClassroomTest, seeds skills with direct posts, then clicks through
 * the real activities. It checks both what each screen shows and the last request sent to an
 * endpoint. A screen opened by a click is taken up with follow and a dialog with waitShown, so
 * each step waits for its screen before the next click. The private helpers open a pupil's skill
 * dialog, confirm a pick dialog on the create form, open the models screen from the skill list,
 * and reach the class's skill list through the home screen's more menu.
 */
package com.cmcc.amazingclass.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.skill.ui.CreateSkillActivity;
import com.cmcc.amazingclass.skill.ui.adapter.DeleteSkillNewChildAdapter;
import com.cmcc.amazingclass.skill.ui.adapter.EditSkillListAdapter;
import com.cmcc.amazingclass.skill.ui.DeleteSkillNewActivity;
import com.cmcc.amazingclass.skill.ui.InprotSkillActivity;
import com.cmcc.amazingclass.skill.ui.SchoolSkillModleDetailActivity;
import com.cmcc.amazingclass.skill.ui.SelectSkillTagActivity;
import com.cmcc.amazingclass.skill.ui.SkillModleListActivity;
import com.cmcc.amazingclass.skill.ui.CurrentSkillActivity;
import com.cmcc.amazingclass.skill.ui.EditSkillActivity;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import stubserver.StubServer;

/** Creating a skill from the skill dialog; the class's skill list (More → the class's skills) and editing a skill. */
public class SkillListTest extends ClassroomTest {

    /**
     * Opens the first pupil's skill dialog and returns its list only once at least one row is laid
     * out, so callers can look rows up at once.
     */
    private RecyclerView skillDialog(TeacherRootActivity home) {
        studentRow(home, 0).performClick();
        StudentSkillNewDialog dialog = waitShown(home, StudentSkillNewDialog.class);
        RecyclerView skills = dialog.getDialog().findViewById(R.id.rv_skill_list);
        waitFor("the skills", () -> skills.getChildCount() > 0);
        return skills;
    }

    /**
     * Opens the pick dialog behind the given form row and confirms it untouched, so the row takes
     * the dialog's first offered value.
     */
    private static void pick(CreateSkillActivity screen, int row) {
        screen.findViewById(row).performClick();
        BasePickDialog picker = waitShown(screen, BasePickDialog.class);
        picker.getDialog().findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void moreOpensTheSkillListWhereASkillIsEdited() throws Exception {
        teacherWithClass("13800100012", "四年级二班", 1);
        // Seeds one skill through the API before the screen opens, so the list must show it beside
        // 积极发言.
        post("skill/lesson/add.json", "token", token, "classId", String.valueOf(classId), "skillName", "举手回答",
                "skillValue", "2", "skillPro", "11", "skillIconUrl", "/files/icon/skill_hand.png");
        TeacherRootActivity home = classHome();
        home.findViewById(R.id.home_more_operate).performClick();
        tapMenuItem(R.id.action_edit_score_model);
        CurrentSkillActivity list = follow(CurrentSkillActivity.class);
        RecyclerView good = list.findViewById(R.id.rv_skill_list);
        waitFor("the praise skills", () -> withText(good, "积极发言") != null);
        assertEquals(View.GONE, list.findViewById(R.id.btn_save).getVisibility());   // 保存 only once a row is moved
        // The list shown is the praise one: 上课讲话 must not appear in it.
        assertEquals(null, withText(good, "上课讲话"));
        withText(good, "举手回答").performClick();
        EditSkillActivity edit = follow(EditSkillActivity.class);
        // The edit form opens filled from the seeded skill, with its category row reading 学习.
        assertEquals("学习", ((TextView) edit.findViewById(R.id.tv_score_tpye)).getText().toString());
        assertEquals("请选择标签", ((TextView) edit.findViewById(R.id.tv_skill_tag)).getHint().toString());   // no tag: the row says what it picks
        EditText name = edit.findViewById(R.id.ev_score_name);
        name.setText("主动发言");
        // Renaming alone must enable 提交, since the other fields keep the seeded values.
        assertTrue(edit.findViewById(R.id.btn_commit).isEnabled());
        edit.findViewById(R.id.btn_commit).performClick();
        waitFor("the edit screen to close", edit::isFinishing);
        // The edit request itself, not just the screen, must carry the new name.
        assertEquals("主动发言", lastRequest("skill/lesson/edit").get("skillName").getAsString());
        // The list reloads after the edit screen closes, so the renamed row is waited for rather
        // than asserted once.
        waitFor("the renamed skill", () -> withText(good, "主动发言") != null);
        list.startEditSort();   // a row held, 主动发言 dragged to the top, the order saved and kept
        // The move is made directly on the list getData returns; the order checked on a fresh
        // screen below shows that the save sends this list's order.
        List<SkillBean> skills = ((EditSkillListAdapter) good.getAdapter()).getData();
        // Finds the first skill named 主动发言, removes it at its index and inserts it at 0: with rows
        // [积极发言, X, 主动发言], remove(2) then add(0, …) gives [主动发言, 积极发言, X]. If no such row exists,
        // findFirst().get() throws and the test fails.
        skills.add(0, skills.remove(skills.indexOf(skills.stream().filter(s -> "主动发言".equals(s.getSkillName())).findFirst().get())));
        list.findViewById(R.id.btn_save).performClick();
        // 保存 hides again once the save has gone through, which is the sign used here that the
        // order was stored.
        waitFor("the order saved", () -> list.findViewById(R.id.btn_save).getVisibility() == View.GONE);
        // A second trip through the more menu opens a new list screen, so the order seen there is
        // the one the server kept, not the earlier screen's adapter.
        RecyclerView again = skillList().findViewById(R.id.rv_skill_list);
        waitFor("the kept order", () -> again.getChildCount() > 0 && "主动发言".equals(((TextView) again.getChildAt(0).findViewById(R.id.tv_skill_name)).getText().toString()));
        row(again, "添加").performClick();   // a skill created then: one skill with three new tags, after the ordered ones
        CreateSkillActivity create = follow(CreateSkillActivity.class);
        assertFalse(create.findViewById(R.id.btn_commit).isEnabled());   // the empty form saves nothing
        assertEquals("请选择行为归类", ((TextView) create.findViewById(R.id.tv_score_tpye)).getHint().toString());   // empty rows say what they pick
        assertEquals("请选择标签", ((TextView) create.findViewById(R.id.tv_skill_tag)).getHint().toString());
        assertEquals("请选择分组", ((TextView) create.findViewById(R.id.tv_skill_group)).getHint().toString());
        ((EditText) create.findViewById(R.id.ev_score_name)).setText("专心听讲");
        // Confirms the first category offered.
        pick(create, R.id.tv_score_tpye);
        // Taps the value 2 in the score grid.
        tap(create.findViewById(R.id.rv_score), "2");
        pick(create, R.id.tv_skill_group);   // 分组 (of praise): the first offered, 课堂表现
        create.findViewById(R.id.tv_skill_tag).performClick();
        // The tag row starts SelectSkillTagActivity for a result. Its intent is taken here so the
        // tag screen can be opened by hand and its result later handed back to the form.
        Intent tagIntent = started();
        SelectSkillTagActivity tags = open(tagIntent);
        for (String tag : new String[]{"专注力", "书写习惯", "完成"}) {
            EditText field = tags.findViewById(R.id.et_add_tag);
            field.setText(tag);
            // Pressing Done on the keyboard adds the typed tag. Each tag is waited for in the list
            // before the next is typed, so the three keep this order.
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
            waitFor("the tag " + tag, () -> withText(tags.findViewById(R.id.rv_select_tab_list), tag) != null);
        }
        ((Toolbar) tags.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        // Robolectric doesn't carry a result between activities by itself. The tag screen's result
        // code and intent are therefore given to the form as the answer to tagIntent, which
        // reaches its onActivityResult.
        shadowOf(create).receiveResult(tagIntent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The three tags are joined with 、 in the order they were added.
        assertEquals("专注力、书写习惯、完成", ((TextView) create.findViewById(R.id.tv_skill_tag)).getText().toString());
        waitFor("提交 enabled", () -> create.findViewById(R.id.btn_commit).isEnabled());
        create.findViewById(R.id.btn_commit).performClick();
        waitFor("the new skill once, last", () -> {
            List<String> names = new ArrayList<>();
            // Only rows of item type 1 are counted, so rows of other types in the adapter don't
            // decide which skill is last.
            for (SkillBean s : ((EditSkillListAdapter) again.getAdapter()).getData()) if (s.getItemType() == 1) names.add(s.getSkillName());
            // indexOf finds the first match, so this holds only when 专心听讲 is last and not listed
            // earlier: for [主动发言, 积极发言, 专心听讲] it is 2 == 3 - 1.
            return names.indexOf("专心听讲") == names.size() - 1;
        });
        withText(again, "专心听讲").performClick();   // an edit of it: its tags show, and a save keeps them
        EditSkillActivity tagged = follow(EditSkillActivity.class);
        // The edit form reloads the tags and the group that were sent when the skill was created.
        assertEquals("专注力、书写习惯、完成", ((TextView) tagged.findViewById(R.id.tv_skill_tag)).getText().toString());
        assertEquals("课堂表现", ((TextView) tagged.findViewById(R.id.tv_skill_group)).getText().toString());
        tagged.findViewById(R.id.btn_commit).performClick();
        waitFor("the edit screen to close", tagged::isFinishing);
        // Saving without changes must send the same tagIds value the create request sent, so an
        // edit keeps the tags as they were.
        assertEquals(lastRequest("skill/lesson/add").get("tagIds"), lastRequest("skill/lesson/edit").get("tagIds"));
    }

    /** The skill list's 删除 → DeleteSkillNewActivity, a skill ticked, 确定 and confirmed → gone from the list. */
    @Test
    public void aTickedSkillIsDeleted() throws Exception {
        teacherWithClass("13800100013", "四年级三班", 1);
        post("skill/lesson/add.json", "token", token, "classId", String.valueOf(classId), "skillName", "整理书包",
                "skillValue", "1", "skillPro", "14", "skillIconUrl", "/files/icon/skill_book.png");
        CurrentSkillActivity list = skillList();
        RecyclerView good = list.findViewById(R.id.rv_skill_list);
        waitFor("the new skill", () -> withText(good, "整理书包") != null);
        // 删除 is a row in the skill list itself.
        withText(good, "删除").performClick();
        DeleteSkillNewActivity delete = follow(DeleteSkillNewActivity.class);
        Toolbar bar = delete.findViewById(R.id.title_tool_bar);
        // Confirming with nothing ticked must raise the 请选择 toast.
        bar.getMenu().performIdentifierAction(R.id.meun_confirm, 0);
        expectToast("请选择");
        RecyclerView skills = delete.findViewById(R.id.rv_skill_list);
        // The delete screen loads its own copy of the skills, and the seeded one is found by index
        // in that data.
        waitFor("the skills", () -> !((DeleteSkillNewChildAdapter) skills.getAdapter()).getData().isEmpty());
        List<SkillBean> data = ((DeleteSkillNewChildAdapter) skills.getAdapter()).getData();
        // Every row named 整理书包 is tapped; with one seeded skill of that name, one row is ticked.
        for (int i = 0; i < data.size(); i++) if (data.get(i).getSkillName().equals("整理书包")) tapRow(skills, i);
        bar.getMenu().performIdentifierAction(R.id.meun_confirm, 0);
        AgilityDialog confirm = waitShown(delete, AgilityDialog.class);
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor("the delete screen to close", delete::isFinishing);
        String id = lastRequest("skill/lesson/delete").get("skillLessonIds").getAsString();
        // skillLessonIds is a comma-separated list, so no comma means a single id was sent.
        assertFalse(id.contains(","));
        // 积极发言 still showing proves the list reloaded rather than emptied.
        waitFor("the skill gone", () -> withText(good, "整理书包") == null && withText(good, "积极发言") != null);
    }

    /** The skill list's menu → the import models screen, once the class's skills show. */
    private SkillModleListActivity models(CurrentSkillActivity list) {
        // Waits for the list's content before the toolbar menu is used.
        waitFor("the skills", () -> withText(list.findViewById(R.id.rv_skill_list), "积极发言") != null);
        Toolbar bar = list.findViewById(R.id.title_tool_bar);
        // The models entry is the toolbar menu's first item. Its id is read from the menu, so the
        // call doesn't rest on a resource id.
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        SkillModleListActivity models = follow(SkillModleListActivity.class);
        // Gives the models screen 300 ms to fill its lists before callers look rows up.
        pass(300);
        return models;
    }

    /** Importing skills from the school's models: the skill list's menu → the models → a model's detail → 导入 → its skills join the class's. */
    @Test
    public void aSchoolModelsSkillsAreImported() throws Exception {
        teacherWithClass("13800100014", "四年级四班", 1);
        CurrentSkillActivity list = skillList();
        RecyclerView good = list.findViewById(R.id.rv_skill_list);
        SkillModleListActivity models = models(list);
        row(models.findViewById(R.id.rv_commend_models), "低年级课堂常规").performClick();
        SchoolSkillModleDetailActivity detail = follow(SchoolSkillModleDetailActivity.class);
        pass(300);
        // row finds the row without tapping it, so this checks that the model's detail lists 书写工整.
        row(detail.findViewById(R.id.rv_model_detail), "书写工整");
        detail.findViewById(R.id.btn_import).performClick();
        InprotSkillActivity inport = follow(InprotSkillActivity.class);
        pass(300);
        // Another check that a row exists before 导入 is pressed; the screen then returns to the
        // home activity.
        row(inport.findViewById(R.id.rv_skill_list), "坐姿端正");
        inport.findViewById(R.id.tv_inport).performClick();
        assertStarted(TeacherRootActivity.class, started());
        // classId names the class that receives the skills, and the request's list must hold two
        // entries.
        JsonObject sent = lastRequest("skill/lesson/changeSkillLessonByModel");
        assertEquals(String.valueOf(classId), sent.get("classId").getAsString());
        assertEquals(2, sent.getAsJsonArray("list").size());
        pass(300);
        // 积极发言 still showing shows that the imported skills were added to the class's skills
        // rather than replacing them.
        waitFor("the imported skills", () -> withText(good, "坐姿端正") != null && withText(good, "积极发言") != null);
    }

    /** Importing skills from another class of the teacher: the models screen's class row → its skills → 导入 (same names merged). */
    @Test
    public void anotherClasssSkillsAreImported() throws Exception {
        teacherWithClass("13800100015", "四年级五班", 1);
        // A second class of the same teacher, made with subject list [1], holds the skill to
        // import.
        String other = post("lesson/addClassLesson.json", "token", token, "className", "四年级六班", "grade", "4",
                "subjectList", "[1]").get("classId").getAsString();
        post("skill/lesson/add.json", "token", token, "classId", other, "skillName", "朗读流利",
                "skillValue", "2", "skillPro", "11", "skillIconUrl", "/files/icon/skill_book.png");
        CurrentSkillActivity list = skillList();
        RecyclerView good = list.findViewById(R.id.rv_skill_list);
        SkillModleListActivity models = models(list);
        row(models.findViewById(R.id.rv_class_models), "四年级六班").performClick();
        InprotSkillActivity inport = follow(InprotSkillActivity.class);
        pass(300);
        row(inport.findViewById(R.id.rv_skill_list), "朗读流利");
        inport.findViewById(R.id.tv_inport).performClick();
        pass(300);
        AgilityDialog merge = shown(inport, AgilityDialog.class);   // the class has skills of the same names
        // shown returns null when no such dialog is up, and then there is nothing to confirm.
        if (merge != null) merge.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertStarted(TeacherRootActivity.class, started());
        // The request names the current class as the target, not the class the skills came from.
        assertEquals(String.valueOf(classId), lastRequest("skill/lesson/changeSkillLesson").get("classId").getAsString());
        pass(300);
        waitFor("the imported skill", () -> withText(good, "朗读流利") != null);
    }

    /**
     * Reaches the skill list the way a user does: home screen, more menu, then the skill model
     * item.
     */
    private CurrentSkillActivity skillList() {
        TeacherRootActivity home = classHome();
        home.findViewById(R.id.home_more_operate).performClick();
        tapMenuItem(R.id.action_edit_score_model);
        return follow(CurrentSkillActivity.class);
    }
}
