/*
 * Drives the week-rating screens against the stub server, each test starting from a new teacher
 * and class reached through weekClasses. Rating goes through rate, which opens the class's
 * WeekSkillDialog and taps a rule. weekScore reads the class cell's total back, so each step waits
 * for the server's reply to reach the grid. The checks pair what a screen shows with the last
 * request sent to an endpoint, and menu opens the toolbar's overflow before tapping an item.
 * Scores follow from the rules' values: 教室整洁 adds 2 and 课间追跑 takes 1 off, so rating both gives a
 * total of 1.
 */
package com.cmcc.amazingclass.week;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.guide.v2120.WeekClassGuideActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ClassroomTest;
import com.cmcc.amazingclass.week.ui.AddWeekSkillActivity;
import com.cmcc.amazingclass.week.ui.AddWeekTeacherActivity;
import com.cmcc.amazingclass.week.ui.WeekTeacherListActivity;
import com.cmcc.amazingclass.week.ui.DeleteWeekSkillActivity;
import com.cmcc.amazingclass.week.ui.EditWeekSkillActivity;
import com.cmcc.amazingclass.week.ui.SchoolReportMainActivity;
import com.cmcc.amazingclass.week.ui.WeekClassReportActivity;
import com.cmcc.amazingclass.week.ui.WeekScoreClassListActivity;
import com.cmcc.amazingclass.week.ui.WeekSkillListActivity;
import com.cmcc.amazingclass.week.ui.dialog.WeekGradeAddNoteDialog;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillLongDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The drawer's 值周 row opens the school's classes for week rating; a week not yet open
 *  adds the teacher to the week first. The week's scoring (a class, a rule → the class's total; type switch, long
 *  press, undo, note), the week's reset, rules and teachers, and the two week reports from that screen. */
public class WeekEntryTest extends ClassroomTest {

    /**
     * Makes the teacher and class, waits for the home screen's 值周 row to become visible and opens
     * the class grid. The class cell must show before the grid is returned.
     */
    private WeekScoreClassListActivity weekClasses(String phone, String className) throws Exception {
        teacherWithClass(phone, className, 1);
        TeacherRootActivity home = classHome();
        View week = home.findViewById(R.id.layout_week);
        waitFor("the week row", () -> week.getVisibility() == View.VISIBLE);
        week.performClick();
        WeekScoreClassListActivity classes = follow(WeekScoreClassListActivity.class);
        RecyclerView grid = classes.findViewById(R.id.rv_class_list);
        waitFor("the class", () -> withText(grid, className) != null);
        return classes;
    }

    /**
     * Reads the score on the current class's cell. It returns null when the cell isn't in the
     * grid, so a waitFor condition built on equals stays false instead of throwing.
     */
    private String weekScore(WeekScoreClassListActivity classes) {
        View cell = withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className);
        return cell == null ? null : ((TextView) cell.findViewById(R.id.tv_student_score)).getText().toString();
    }

    /** Taps the class's cell and then the rule in the week skill dialog. */
    private void rate(WeekScoreClassListActivity classes, String rule) {
        withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className).performClick();
        WeekSkillDialog dialog = waitShown(classes, WeekSkillDialog.class);
        RecyclerView[] rules = new RecyclerView[1];   // the dialog shows its list again when its reply comes: the list on screen
        // A one-slot array lets the lambda keep the list it found. The lookup is repeated on every
        // poll, so the list used is the one on screen after the reply.
        waitFor("the rules", () -> (rules[0] = dialog.getDialog().findViewById(R.id.rv_skill_list)) != null && withText(rules[0], "教室整洁") != null);
        if (withText(rules[0], rule) == null) ((TabLayout) dialog.getDialog().findViewById(R.id.tab)).getTabAt(1).select();   // 需要改进
        waitFor("the rule", () -> withText(rules[0], rule) != null);
        withText(rules[0], rule).performClick();
    }

    @Test
    public void theDrawerOpensTheSchoolsClassesForWeekRating() throws Exception {
        WeekScoreClassListActivity week = weekClasses("13800100021", "五年级一班");
        View cell = row(week.findViewById(R.id.rv_class_list), "五年级一班");
        waitFor("the class icon", () -> ((ImageView) cell.findViewById(R.id.img_class_icon)).getDrawable() != null);   // the first offered
        assertEquals("值周评分说明", helpTitle(week.findViewById(R.id.btn_help)));
        // Opening the week screen the first time adds the teacher to the week, sending their
        // token.
        assertEquals(token, lastRequest("school/teacher/week/add").get("token").getAsString());
        // Built with userRole 1 in its intent, then taken through its whole lifecycle up to
        // destroy.
        Robolectric.buildActivity(WeekClassGuideActivity.class, new Intent().putExtra("userRole", 1)).setup()   // the screen's guide,
                .recreate().destroy();                                                                    // the phone turned
    }

    @Test
    public void aWeekRuleScoresTheClassAndTheBarUndoesItOrAddsANote() throws Exception {
        WeekScoreClassListActivity classes = weekClasses("13800100022", "五年级二班");
        rate(classes, "教室整洁");
        // 教室整洁 is worth 2, so one rating takes the class from 0 to 2.
        waitFor("the class's week score", () -> "2".equals(weekScore(classes)));
        JsonObject sent = lastRequest("class/week/score/record/batchAdd");
        // One class was rated, so classIdList holds only its id, and one tap rates once: frequency
        // 1.
        assertEquals(String.valueOf(classId), sent.get("classIdList").getAsString());
        assertEquals("1", sent.get("frequency").getAsString());
        pass(300);
        // The pause before this gives the bar shown after a rating time to appear with 撤销.
        onScreen("撤销").performClick();
        expectViewToast("撤回成功");
        // Undoing takes the 2 back and leaves the cell at 0.
        waitFor("the score taken back", () -> "0".equals(weekScore(classes)));

        // A second rating brings the bar back so that a note can be added.
        rate(classes, "教室整洁");
        waitFor("the class's week score", () -> "2".equals(weekScore(classes)));
        pass(300);
        onScreen("添加备注").performClick();
        WeekGradeAddNoteDialog note = waitShown(classes, WeekGradeAddNoteDialog.class);
        ((EditText) note.getDialog().findViewById(R.id.et_content)).setText("黑板擦得很干净");
        note.getDialog().findViewById(R.id.btn_comment).performClick();
        expectViewToast("添加成功");
        assertEquals("黑板擦得很干净", lastRequest("class/week/score/record/addNote").get("content").getAsString());
        View pupil = (View) studentRow(classHome(), 0).getParent();   // the roster: the rating is the class's; its pupil, never scored, shows 0
        assertEquals("0", ((TextView) pupil.findViewById(R.id.tv_student_score)).getText().toString());
    }

    /** The dialog's type switch shows another type's rules; a long press rates several times at once. */
    @Test
    public void anotherTypeAndALongPressRateSeveralTimes() throws Exception {
        WeekScoreClassListActivity classes = weekClasses("13800100023", "五年级三班");
        withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className).performClick();
        WeekSkillDialog dialog = waitShown(classes, WeekSkillDialog.class);
        CheckBox type = dialog.getDialog().findViewById(R.id.cb_current_subject);
        // The dialog opens on 纪律卫生, and the checkbox's text always names the current type.
        waitFor("the default type", () -> "纪律卫生".contentEquals(type.getText()));
        // Ticking the checkbox opens the type list.
        type.performClick();
        pass(300);
        RecyclerView types = dialog.getDialog().findViewById(R.id.rv_subject_list);
        // The row's label includes its bracketed suffix, so the full text is matched.
        row(types, "文明礼仪 (2)").performClick();
        waitFor("the chosen type", () -> "文明礼仪".contentEquals(type.getText()) && type.isChecked());
        // Choosing a type is saved on the server at once, together with that type's property id.
        assertEquals("22", lastRequest("school/teacher/week/savePropertyId").get("skillPropertyId").getAsString());
        RecyclerView rules = dialog.getDialog().findViewById(R.id.rv_skill_list);
        pass(300);
        View held = row(rules, "主动问好");   // a finger held on the rule, then lifted
        // Down and up share one downTime so that the view treats them as a single gesture, and (5,
        // 5) lies inside the row.
        long down = SystemClock.uptimeMillis();
        held.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Waiting past the system long-press timeout lets the long click fire before the finger
        // lifts; a shorter wait would give a plain tap that rates once.
        pass(ViewConfiguration.getLongPressTimeout() + 200);
        held.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        WeekSkillLongDialog times = waitShown(classes, WeekSkillLongDialog.class);
        assertEquals("1", ((TextView) times.getDialog().findViewById(R.id.content)).getText().toString());   // the count it starts at
        times.getDialog().findViewById(R.id.add).performClick();
        times.getDialog().findViewById(R.id.add).performClick();
        // Two taps on add take the count from 1 to 3, and sure rates with that count.
        times.getDialog().findViewById(R.id.sure).performClick();
        // 主动问好 is worth 1 here: 3 × 1 = 3 on the cell, and the request sends frequency 3.
        waitFor("three times the rule's value", () -> "3".equals(weekScore(classes)));
        assertEquals("3", lastRequest("class/week/score/record/batchAdd").get("frequency").getAsString());

        menu(classes, R.id.action_reset_score);   // the week's reset
        AgilityDialog confirm = waitShown(classes, AgilityDialog.class);
        confirm.getDialog().findViewById(R.id.btn_confirm).performClick();
        expectViewToast("重置成功");
        // The reset clears the week, taking the 3 back to 0.
        waitFor("the week scores cleared", () -> "0".equals(weekScore(classes)));
        withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className).performClick();   // opened again: on the type chosen
        // The earlier dialog may still be found, so the wait needs an instance different from
        // dialog, not just any dialog on screen.
        waitFor("the dialog again", () -> shown(classes, WeekSkillDialog.class) != null && shown(classes, WeekSkillDialog.class) != dialog);
        CheckBox again = waitShown(classes, WeekSkillDialog.class).getDialog().findViewById(R.id.cb_current_subject);
        // The type saved through savePropertyId outlives both the reset and the old dialog, so the
        // new dialog opens on 文明礼仪.
        waitFor("the chosen type again", () -> "文明礼仪".contentEquals(again.getText()));
    }

    /** 更多 → 点评方式 → the week's rules; one added (name, type, value), renamed and deleted. */
    @Test
    public void aWeekRuleIsAddedEditedAndDeleted() throws Exception {
        WeekScoreClassListActivity classes = weekClasses("13800100024", "五年级四班");
        menu(classes, R.id.action_edit_score_model);
        WeekSkillListActivity rules = follow(WeekSkillListActivity.class);
        // The rule list lives in the screen's first fragment, not in the activity's own layout.
        RecyclerView good = (RecyclerView) rules.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_skill_list);
        pass(300);
        // row finds a default rule without tapping it, which shows that the list has loaded.
        row(good, "教室整洁");
        row(good, "添加").performClick();
        AddWeekSkillActivity add = follow(AddWeekSkillActivity.class);
        View commit = add.findViewById(R.id.btn_commit);
        assertFalse(commit.isEnabled());   // an empty rule can't be saved
        assertEquals("请选择行为归类", ((TextView) add.findViewById(R.id.tv_score_tpye)).getHint().toString());   // the empty row says what it picks
        ((EditText) add.findViewById(R.id.ev_score_name)).setText("按时做操");
        add.findViewById(R.id.tv_score_tpye).performClick();
        // Confirming the picker untouched takes the first type offered, 纪律卫生.
        waitShown(add, BasePickDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("纪律卫生", ((TextView) add.findViewById(R.id.tv_score_tpye)).getText().toString());
        // Takes the value 3 from the score grid.
        tap(add.findViewById(R.id.rv_score), "3");
        waitFor("the form complete (a random icon too)", commit::isEnabled);
        commit.performClick();
        expectViewToast("添加成功");
        JsonObject sent = lastRequest("school/skill/add");
        // The request carries the chosen type's property id and the tapped value.
        assertEquals("21", sent.get("skillPropertyId").getAsString());
        assertEquals("3", sent.get("skillValue").getAsString());
        pass(300);
        row(good, "按时做操").performClick();

        EditWeekSkillActivity edit = follow(EditWeekSkillActivity.class);
        // The type row keeps the same hint as on the add form.
        assertEquals("请选择行为归类", ((TextView) edit.findViewById(R.id.tv_score_tpye)).getHint().toString());
        ((EditText) edit.findViewById(R.id.ev_score_name)).setText("认真做操");
        // Only the name changes; the other fields keep the rule's values.
        edit.findViewById(R.id.btn_commit).performClick();
        expectViewToast("修改成功");
        pass(300);
        row(good, "认真做操");

        row(good, "删除").performClick();
        DeleteWeekSkillActivity delete = follow(DeleteWeekSkillActivity.class);
        pass(300);
        // Tapping the row ticks it for deletion.
        row(delete.findViewById(R.id.rv_skill_list), "认真做操").performClick();
        ((Toolbar) delete.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.meun_confirm, 0);
        expectViewToast("删除成功");
        pass(300);
        // 教室整洁 still showing proves the list reloaded rather than emptied.
        waitFor("the rule gone", () -> withText(good, "认真做操") == null && withText(good, "教室整洁") != null);
    }

    /** The class's week report (评分档案 of a class's rating dialog) and the school's (更多 → 学校报告) show the week's scores. */
    @Test
    public void theReportsShowTheWeeksScores() throws Exception {
        WeekScoreClassListActivity classes = weekClasses("13800100025", "五年级五班");
        rate(classes, "教室整洁");
        waitFor("the class's week score", () -> "2".equals(weekScore(classes)));
        // 课间追跑 sits in the other tab and takes 1 off: 2 − 1 = 1.
        rate(classes, "课间追跑");
        waitFor("the class's week score", () -> "1".equals(weekScore(classes)));

        withText((RecyclerView) classes.findViewById(R.id.rv_class_list), className).performClick();
        WeekSkillDialog dialog = waitShown(classes, WeekSkillDialog.class);
        tap(dialog.getDialog().getWindow().getDecorView(), "评分档案");
        WeekClassReportActivity report = follow(WeekClassReportActivity.class);
        // The class report's total of 1 is the 2 praised minus the 1 taken off.
        waitFor("the class's totals", () -> "1".equals(text(report, R.id.tv_total_score)));
        assertEquals("2", text(report, R.id.tv_good_score));
        // The bad score shows its size, 1, without a sign.
        assertEquals("1", text(report, R.id.tv_bad_score));
        pass(300);
        RecyclerView praised = report.findViewById(R.id.rv_report_score);
        row(praised, "教室整洁");
        // The rows checked here list praise rules only: 教室整洁 is there and 课间追跑 isn't.
        assertEquals(null, withText(praised, "课间追跑"));

        menu(classes, R.id.action_school_report);
        SchoolReportMainActivity school = follow(SchoolReportMainActivity.class);
        pass(300);
        View line = row(school.findViewById(R.id.rv_score_list), className);
        assertEquals("1", ((TextView) line.findViewById(R.id.tv_total_score)).getText().toString());
        // The school report shows the same total of 1, but gives the bad score with its sign, -1.
        assertEquals("-1", ((TextView) line.findViewById(R.id.tv_bad_score)).getText().toString());
    }

    /** 设置值周老师 → the week's teachers; a colleague of the school added, then taken off. */
    @Test
    public void aColleagueIsAddedToTheWeekAndTakenOff() throws Exception {
        // The colleague gets an account with role 1 and sets its name through its own calls.
        JsonObject colleague = account("13800100027", 1);
        call(colleague, "user/edit.json", "userName", "赵老师");
        WeekScoreClassListActivity classes = weekClasses("13800100026", "五年级六班");
        post("user/edit.json", "token", token, "userName", "孙老师");   // as the first profile asks
        // The colleague asks to join the teacher's school, and the teacher approves the first
        // request on the join list.
        call(colleague, "school/join.json", "schoolId", String.valueOf(schoolId), "subjectId", "2");
        JsonObject request = post("msg/getJoinSchoolPage.json", "token", token).getAsJsonArray("list").get(0).getAsJsonObject();
        post("school/approval.json", "token", token, "joinSchoolId", request.get("id").getAsString(), "status", "1");
        JsonObject parent = account("13800100036", 2);   // a parent of the class, not a teacher of the school
        call(parent, "child/bindChild.json", "stuId", String.valueOf(studentIds.get(0)), "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");

        classes.findViewById(R.id.btn_setting_teacher).performClick();
        WeekTeacherListActivity teachers = follow(WeekTeacherListActivity.class);
        RecyclerView list = teachers.findViewById(R.id.rv_teacher_list);
        pass(300);
        // At first the week has exactly one teacher: the one added when the screen was first
        // opened.
        waitFor("the week's teachers", () -> list.getAdapter().getItemCount() == 1);
        View head = row(list, "孙老师");   // the school's head teacher (its maker): the manager label, no 删除
        assertEquals(View.VISIBLE, withText(head, "超级管理员").getVisibility());
        assertEquals(null, withText(head, "删除"));
        assertEquals(null, withText(list, "赵老师"));
        teachers.findViewById(R.id.btn_add_week_teacher).performClick();
        AddWeekTeacherActivity add = follow(AddWeekTeacherActivity.class);
        pass(300);
        // Tapping the row ticks the colleague.
        row(add.findViewById(R.id.rv_teacher_list), "赵老师").performClick();
        // The bound parent, listed as the pupil's name followed by 妈妈, must not be offered.
        assertEquals(null, withText(add.findViewById(R.id.rv_teacher_list), studentName(0) + "妈妈"));
        ((Toolbar) add.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.menu_complete, 0);
        waitShown(add, AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor("the add screen to close", add::isFinishing);
        // teacherIdList holds a single id, the colleague's user id.
        assertEquals(colleague.get("userId").getAsString(), lastRequest("school/teacher/week/batchAdd").get("teacherIdList").getAsString());
        pass(300);
        // Each added colleague's row has its own delete button.
        row(list, "赵老师").findViewById(R.id.btn_delete_teacher).performClick();
        waitShown(teachers, AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        pass(300);
        waitFor("the colleague off the week", () -> withText(list, "赵老师") == null);
    }

    /**
     * Reads the text of a TextView by id on any screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** An item of the list screen's 更多 menu. */
    private static void menu(WeekScoreClassListActivity classes, int item) {
        ((Toolbar) classes.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        // The overflow is opened just before this, so tapMenuItem finds the item in the open menu.
        tapMenuItem(item);
    }
}
