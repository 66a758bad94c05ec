/*
 * Drives a teacher's class home through the stub server and checks two things after each action:
 * the student row's score text and the last request the server received. A tap on a student row
 * opens StudentSkillNewDialog, and a skill picked there scores that student. skills() stores the
 * open dialog in the shared field, and later steps of the same test read that field, so skills()
 * must run before dialog is touched. Replies arrive asynchronously, so the helpers wait with
 * waitFor and pass instead of assuming an order. Group tests score one group by three routes, then
 * compare each member's total with the group's.
 */
package com.cmcc.amazingclass.skill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.velradex.core.common.BaseConstant;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.lesson.ui.GroupMultipleActivity;
import com.cmcc.amazingclass.lesson.ui.StudentListMultipleActivity;
import com.cmcc.amazingclass.lesson.ui.fragment.student.BaseStudentListFragment;
import com.cmcc.amazingclass.lesson.ui.dialog.GroupDetailDialog;
import com.cmcc.amazingclass.skill.ui.ImgAndTextGradeActivity;
import com.cmcc.amazingclass.skill.ui.dialog.GroupRandomDialog;
import com.cmcc.amazingclass.skill.ui.dialog.GroupSkillDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.skill.ui.dialog.CustomSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.cmcc.amazingclass.skill.ui.fragment.StudentSkillListFragment;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A tap on a student (or on the class total) opens the skill dialog; a skill
 *  scores them; the bar that follows takes the score back or adds a note. Scoring with a photo and text, and
 *  scoring a group: an evaluation with a photo and text; a group's score, which counts for every member. */
public class ScoreStudentTest extends ClassroomTest {

    /**
     * Reassigned by every skills() call, so it always holds the dialog of the latest tap, which is
     * the one the test's following steps inspect.
     */
    private StudentSkillNewDialog dialog;

    /**
     * Taps the given view, waits for the dialog, then waits until its skill list exists and
     * already shows both 积极发言 and 作业优秀. The one-element array lets the lambda hand the found list
     * out, because a lambda may only capture effectively final locals.
     */
    private RecyclerView skills(TeacherRootActivity home, View tapped) {
        tapped.performClick();
        dialog = waitShown(home, StudentSkillNewDialog.class);
        // Looking the list up once, right after the dialog shows, can find nothing, so the lookup
        // is repeated inside the wait.
        RecyclerView[] skills = new RecyclerView[1];   // the dialog's list fragment comes in a moment later
        waitFor("the skills", () -> (skills[0] = dialog.getDialog().findViewById(R.id.rv_skill_list)) != null
                && withText(skills[0], "积极发言") != null && withText(skills[0], "作业优秀") != null);
        return skills[0];
    }

    /**
     * Returns null while studentRow finds no row at index i, so conditions like
     * "1".equals(score(...)) stay false until the row exists instead of throwing.
     */
    private String score(TeacherRootActivity home, int i) {
        View row = studentRow(home, i);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_student_score)).getText().toString();
    }

    @Test
    public void tapStudentThenSkillScoresTheStudent() throws Exception {
        teacherWithClass("13800100001", "三年级一班", 2);
        TeacherRootActivity home = classHome();
        withText(skills(home, studentRow(home, 0)), "积极发言").performClick();
        // 积极发言 takes the first student from 0 to 1, and the second student's row stays at 0.
        waitFor("the new score", () -> "1".equals(score(home, 0)));
        JsonObject sent = lastRequest("score/addStudentScore");
        assertEquals(String.valueOf(studentIds.get(0)), sent.get("stuId").getAsString());
        assertEquals("1", sent.get("score").getAsString());
        assertEquals("0", score(home, 1));
        // With multiple comments off, one skill closes the dialog: it is either being removed or
        // no longer has a Dialog.
        assertTrue(dialog.isRemoving() || dialog.getDialog() == null);   // one comment at a time: it closes

        String cls = String.valueOf(classId);   // the subject switch: 数学 taught here too, with a skill of its own
        // Adds subject 2 to the class, with one skill, so the dialog's subject list has two
        // entries to pick from.
        post("lesson/addByMaster.json", "token", token, "classId", cls, "joinUserId", UserCacheUtils.getUserId(), "subjectIdList", "2");
        post("skill/lesson/add.json", "token", token, "classId", cls, "subjectId", "2", "skillName", "口算准确", "skillValue", "1", "skillPro", "11");
        // continuityStatus 1 makes the list's switch checked, which is the state skillList waits
        // for before it accepts a fragment.
        post("student/modifyClassTeacherStatus.json", "token", token, "classId", cls, "continuityStatus", "1");   // (the skill list's switch shows its state)
        skills(home, studentRow(home, 1));
        CheckBox subject = dialog.getDialog().findViewById(R.id.cb_current_subject);
        // The first list fragment is kept so that, after the subject switch, skillList waits for a
        // different instance rather than accepting this one again.
        StudentSkillListFragment first = skillList(home, null);
        subject.performClick();   // the subject list: the class's subjects, each with its skills counted
        waitFor("the class's subjects", () -> dialog.getDialog().findViewById(R.id.rv_subject_list) != null
                && ((RecyclerView) dialog.getDialog().findViewById(R.id.rv_subject_list)).getAdapter().getItemCount() == 2);
        RecyclerView subjects = dialog.getDialog().findViewById(R.id.rv_subject_list);
        waitFor("the counts", () -> withText(subjects, "语文(6)") != null && withText(subjects, "数学(7)") != null);
        // Errors RxJava would rethrow are collected instead, so a late reply that throws on the
        // main thread shows up as an entry in crashes.
        List<Throwable> crashes = new ArrayList<>();   // a reply on the main thread that throws: the app crashes
        RxJavaPlugins.setErrorHandler(crashes::add);
        withText(subjects, "数学(7)").performClick();   // 数学 picked: the list shown first answers after it is replaced
        // pass(500) gives the replaced list's own reply time to arrive. The handler is reset
        // before the assertion, so a failure here cannot leave it installed for later tests.
        skillList(home, first);
        pass(500);
        RxJavaPlugins.reset();
        assertEquals("[]", crashes.toString());
        assertEquals("数学", subject.getText().toString());
        // The subject switch is sent as changeSubject with subject 2, the one added above.
        assertEquals("2", lastRequest("skill/lesson/changeSubject").get("subjectId").getAsString());

        home.findViewById(R.id.cb_view_model).performClick();   // the list view's 多选 lists the pupils beside the index bar
        row(waitShown(home, BaseStudentListFragment.class).getView(), studentName(1));
        home.findViewById(R.id.btn_multiple_selection).performClick();
        Intent next;
        // Intents for first-use guide screens, whose class names contain .guide., are skipped
        // until the intended screen's intent comes up.
        do next = started(); while (next.getComponent().getClassName().contains(".guide."));
        assertStarted(StudentListMultipleActivity.class, next);
        row(open(next).findViewById(R.id.rv_student_list), studentName(1));
    }

    @Test
    public void theGradeBarUndoesTheScoreOrAddsANote() throws Exception {
        teacherWithClass("13800100002", "三年级二班", 1);
        TeacherRootActivity home = classHome();
        withText(skills(home, studentRow(home, 0)), "作业优秀").performClick();
        waitFor("the new score", () -> "2".equals(score(home, 0)));
        // The grade bar with 撤销 and 添加备注 shows only after the score lands, hence the pause before
        // looking for it.
        pass(300);
        onScreen("撤销").performClick();
        expectViewToast("撤回成功");
        waitFor("the score taken back", () -> "0".equals(score(home, 0)));
        // The undo request names the class id as its lessonId.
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
        // The note is tied to the score just given, whose id is all digits.
        assertTrue(sent.get("scoreId").getAsString().matches("\\d+"));

        withText(skills(home, studentRow(home, 0)), "积极发言").performClick();   // a note of a photo alone, the text typed and cleared
        // The second 积极发言 takes the total from 1 to 2, since the undone 作业优秀 no longer counts.
        waitFor("the new score", () -> "2".equals(score(home, 0)));
        pass(300);
        onScreen("添加备注").performClick();
        GradeAddNoteDialog photoNote = waitShown(home, GradeAddNoteDialog.class);
        // The album permission is granted before add_photo, so the tap starts the picker;
        // receiveResult then answers that started intent with the PNG from photo().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.ALBUM_PERMS);
        photoNote.getDialog().findViewById(R.id.add_photo).performClick();
        shadowOf(home).receiveResult(started(), Activity.RESULT_OK, photo());
        ((EditText) photoNote.getDialog().findViewById(R.id.et_content)).setText("好");
        ((EditText) photoNote.getDialog().findViewById(R.id.et_content)).setText("");
        // Typing and then clearing the text leaves 发送 enabled, because the photo alone is enough
        // for a note.
        assertTrue(photoNote.getDialog().findViewById(R.id.btn_comment).isEnabled());
    }

    @Test
    public void withMultipleCommentsOnTheDialogStaysOpen() throws Exception {
        teacherWithClass("13800100004", "三年级四班", 1);
        TeacherRootActivity home = classHome();
        RecyclerView skills = skills(home, studentRow(home, 0));
        View multiple = dialog.getDialog().findViewById(R.id.multiple_comment_switch);
        // Waits until the server has been asked for this class's switch state, so the reply cannot
        // overwrite the toggle that follows.
        waitFor("the switch's state", () -> stubserver.StubServer.received("student/findClassTeacherStatus").stream()
                .anyMatch(r -> String.valueOf(classId).equals(r.get("classId").getAsString())));
        pass(300);   // (its reply sets the switch; a press still held then would send it back)
        multiple.setPressed(true);
        multiple.performClick();
        expectToast("多项点评已开启");
        assertEquals("1", lastRequest("student/modifyClassTeacherStatus").get("continuityStatus").getAsString());
        withText(skills, "积极发言").performClick();
        withText(skills, "认真听讲").performClick();
        // Two skills worth 1 each leave the student at 2, and the dialog is still open.
        waitFor("two scores", () -> "2".equals(score(home, 0)));
        assertNotNull(dialog.getDialog());
        assertTrue(dialog.getDialog().isShowing());
    }

    /** 图文点评 in the skill dialog → a photo from the gallery, a text and a recording → addStudentScore. */
    @Test
    public void anEvaluationWithPhotoAndTextIsSent() throws Exception {
        teacherWithClass("13800100005", "三年级五班", 1);
        TeacherRootActivity home = classHome();
        skills(home, studentRow(home, 0));
        dialog.getDialog().findViewById(R.id.rl_img_score).performClick();
        ImgAndTextGradeActivity grade = follow(ImgAndTextGradeActivity.class);
        // The text field's hint names the student who was tapped.
        assertEquals("给" + studentName(0) + "一个评价", ((EditText) grade.findViewById(R.id.et_content_text)).getHint().toString());
        tapMenuItem(grade, R.id.release);
        expectToast("没有评价内容");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.ALBUM_PERMS);
        // Granting the album permission first lets btn_photo launch a GET_CONTENT picker rather
        // than a permission request.
        grade.findViewById(R.id.btn_photo).performClick();
        Intent picker = started();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(grade).receiveResult(picker, Activity.RESULT_OK, photo());
        ((EditText) grade.findViewById(R.id.et_content_text)).setText("今天的手抄报很用心");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.SOUND_PERMS);
        grade.findViewById(R.id.btn_audio).performClick();   // the recorder: tap, speak two seconds, tap
        View[] record = new View[1];
        // The recorder lives in its own window, not in the activity's views, so every window view
        // is searched for its button.
        waitFor("the recorder", () -> {
            for (View w : WindowManagerGlobal.getInstance().getWindowViews()) if ((record[0] = w.findViewById(R.id.audio_record_button)) != null) return true;
            return false;
        });
        record[0].performClick();
        // 2100 ms is enough for the recording to count as 2 seconds, which voiceSecond checks
        // below.
        pass(2100);
        record[0].performClick();
        // Writes a 64-byte file at the path the screen recorded to, so there is audio to upload.
        try (FileOutputStream out = new FileOutputStream(grade.getAudioUrl())) { out.write(new byte[64]); }   // what the microphone took
        // Keeps the manager's own client so it can be put back. The replacement points at port 1
        // on localhost, where nothing answers, so the upload fails.
        Object storage = ReflectionHelpers.getField(OssManager.getInstance(), "oss");   // no network: the photo can't be uploaded
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(grade, "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        int sentBefore = stubserver.StubServer.received("score/addStudentScore").size();
        tapMenuItem(grade, R.id.release);
        expectToast("图文评价失败");
        // The latest dialog is the loading one shown during the upload, and it must close after
        // the failure.
        waitFor("the loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(sentBefore, stubserver.StubServer.received("score/addStudentScore").size());   // not sent without it
        // With the original client back, the same screen can release again and succeed without
        // refilling anything.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", storage);
        tapMenuItem(grade, R.id.release);
        expectToast("图文评价成功");
        JsonObject sent = lastRequest("score/addStudentScore");
        assertEquals(String.valueOf(studentIds.get(0)), sent.get("stuId").getAsString());
        assertEquals("今天的手抄报很用心", sent.get("content").getAsString());
        // The photo and the recording are sent as storage keys under icon/class/album/ and
        // audio/score/.
        assertTrue(sent.get("images").getAsString().startsWith("icon/class/album/"));
        assertTrue(sent.get("voice").getAsString().startsWith("audio/score/"));
        assertEquals("2", sent.get("voiceSecond").getAsString());
        assertStarted(TeacherRootActivity.class, started());
    }

    /** The group tab, a group → its detail (all members picked) → 小组打分 → a skill; then the group
     *  ticked in 多选 → 打分 → a skill; then the random draw → the drawn group's detail → a skill: every member's total, and the group's (组员总分: theirs added up). */
    @Test
    public void aGroupScoreCountsForEveryMember() throws Exception {
        teacherWithClass("13800100006", "三年级六班", 3);
        // Students 0 and 1 form 火箭队, and student 2 stays outside any group, so student 2's total
        // must stay 0.
        int scheme = post("group/scheme/add.json", "token", token, "classId", String.valueOf(classId), "name", "分组一", "type", "2").get("id").getAsInt();
        int group = post("group/add.json", "token", token, "groupName", "火箭队", "groupSchemeId", String.valueOf(scheme),
                "stuId", studentIds.get(0) + "," + studentIds.get(1)).get("id").getAsInt();
        TeacherRootActivity home = classHome();
        home.findViewById(R.id.rb_switch_group).performClick();
        pass(500);
        row(home.findViewById(R.id.rv_group_list), "火箭队").performClick();
        GroupDetailDialog detail = waitShown(home, GroupDetailDialog.class);
        RecyclerView members = detail.getDialog().findViewById(R.id.rv_student_list);
        pass(500);
        waitFor("the members", () -> withText(members, studentName(1)) != null);
        // The detail lists exactly the two members.
        assertEquals(2, members.getAdapter().getItemCount());
        assertEquals("小组打分", ((TextView) detail.getDialog().findViewById(R.id.btn_score)).getText().toString());
        detail.getDialog().findViewById(R.id.btn_score).performClick();
        // Each route sends one more addGroupScore, so the expected counts are cumulative: 1, then
        // 2, then 3.
        groupSkill(home, "作业优秀", 1);
        expectViewToast("点评成功");
        assertEquals(String.valueOf(group), lastRequest("score/addGroupScore").get("groupIds").getAsString());
        waitFor("the dialogs closed", () -> shown(home, GroupSkillDialog.class) == null && shown(home, GroupDetailDialog.class) == null);

        home.findViewById(R.id.btn_multiple_selection).performClick();
        Intent next;
        do next = started(); while (next.getComponent().getClassName().contains(".guide."));   // the group tab's first-use guide
        assertStarted(GroupMultipleActivity.class, next);
        GroupMultipleActivity multiple = open(next);
        View grade = multiple.findViewById(R.id.btn_grade);
        // Grading in 多选 stays disabled until at least one group is ticked.
        assertFalse(grade.isEnabled());   // no group picked yet
        row(multiple.findViewById(R.id.rv_group_list), "火箭队").performClick();
        assertTrue(grade.isEnabled());
        grade.performClick();
        groupSkill(multiple, "积极发言", 2);

        home.findViewById(R.id.btn_random_score).performClick();
        waitShown(home, GroupRandomDialog.class);
        pass(1700);   // the draw runs 1.5 s, then the drawn group's detail opens
        waitShown(home, GroupDetailDialog.class).getDialog().findViewById(R.id.btn_score).performClick();
        groupSkill(home, "认真听讲", 3);
        home.findViewById(R.id.rb_switch_student).performClick();
        pass(500);
        // Each member gets 作业优秀 2 + 积极发言 1 + 认真听讲 1 = 4, and the group's total is the members'
        // added up, 4 + 4 = 8.
        waitFor("the members' totals", () -> "4".equals(score(home, 0)) && "4".equals(score(home, 1)));
        assertEquals("0", score(home, 2));
        home.findViewById(R.id.rb_switch_group).performClick();
        waitFor("the group's total", () -> "8".equals(((TextView) row(home.findViewById(R.id.rv_group_list), "火箭队").findViewById(R.id.tv_group_score)).getText().toString()));
    }

    /** The skill dialog's list (another than before), once its own request has come back: its switch shows the class's state. */
    private static StudentSkillListFragment skillList(TeacherRootActivity home, StudentSkillListFragment before) {
        StudentSkillListFragment[] f = new StudentSkillListFragment[1];
        // Accepts a fragment only once it is shown, is a different instance from before (compared
        // by identity), has its view, and shows its switch checked.
        waitFor("the skill list", () -> (f[0] = shown(home, StudentSkillListFragment.class)) != null && f[0] != before && f[0].getView() != null
                && ((CompoundButton) f[0].getView().findViewById(R.id.multiple_comment_switch)).isChecked());
        return f[0];
    }

    /** Picks the skill in the group skill dialog on the screen, which makes the group scores sent so far that many. */
    private static void groupSkill(android.support.v4.app.FragmentActivity screen, String skill, int scores) {
        // The count is compared with everything the server has received, not with this call's
        // requests alone, so callers pass the running total.
        GroupSkillDialog dialog = waitShown(screen, GroupSkillDialog.class);
        RecyclerView[] list = new RecyclerView[1];   // the dialog's list, once its skills have come
        // The dialog's list fills in later; the wait repeats the lookup until the named skill is
        // there.
        waitFor("the skills", () -> (list[0] = dialog.getView().findViewById(R.id.rv_skill_list)) != null && withText(list[0], skill) != null);
        withText(list[0], skill).performClick();
        waitFor("the group score sent", () -> stubserver.StubServer.received("score/addGroupScore").size() == scores);
    }

    /** A picture in the app's files, as the gallery hands one back. */
    private static Intent photo() throws IOException {
        // nanoTime in the name gives each call its own file.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + System.nanoTime() + ".png");
        // An 8×8 bitmap, PNG-compressed at quality 100, is enough to be read as an image.
        try (FileOutputStream out = new FileOutputStream(f)) { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out); }
        // A file Uri set as the result data, which is how the screens read a picked picture.
        return new Intent().setData(Uri.fromFile(f));
    }

    /**
     * Triggers the toolbar menu item by its id, as a tap on that item would.
     */
    private static void tapMenuItem(Activity screen, int id) {
        Toolbar bar = screen.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(id, 0);
    }
}
