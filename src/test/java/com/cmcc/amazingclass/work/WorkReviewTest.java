/*
 * Exercises the teacher's review screens: plan and notice lists, handed-in, confirmed and viewed
 * status, comments with voice and stars, reminders, check-in tasks, family shows and transcripts.
 * Each test creates a teacher and class, then seeds data by calling server endpoints directly as
 * teacher or parent. Only after that does it open the screens, asserting what they show and the
 * last request body sent to an endpoint. Helpers locate rows and windows, and record makes a
 * two-second voice note. Tests that break uploads swap the OssManager singleton's client and
 * restore it.
 */
package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.common.mqtt.MqttManager;
import com.cmcc.amazingclass.common.widget.audio.AudioRecordButton;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.cmcc.amazingclass.work.ui.BatchCommentWorkActivity;
import com.cmcc.amazingclass.work.ui.CommentWorkDetailActivity;
import com.cmcc.amazingclass.work.ui.FamilyShowActivity;
import com.cmcc.amazingclass.work.ui.FamilyShowDetailActivity;
import com.cmcc.amazingclass.work.ui.NotifyDetailActiviaty;
import com.cmcc.amazingclass.work.ui.ReleaseDakaActivity;
import com.cmcc.amazingclass.work.ui.ReleaseDakaChooseActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaDetailActivity;
import com.cmcc.amazingclass.work.ui.CheckStatusActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaListActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaRecordActivity;
import com.cmcc.amazingclass.work.ui.dialog.ConfirmDialog;
import com.cmcc.amazingclass.work.ui.fragment.TeacherDakaRecordNoHaveFragment;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;
import com.cmcc.amazingclass.work.ui.TeacherDakaStatisticsActivity;
import com.cmcc.amazingclass.work.ui.ShapeWebActivity;
import com.cmcc.amazingclass.work.ui.SubmitStatusActivity;
import com.cmcc.amazingclass.work.ui.TeacherNotifyListActivity;
import com.cmcc.amazingclass.work.ui.TeacherStudyPlanListActivity;
import com.cmcc.amazingclass.work.ui.TeacherTranscriptListActivity;
import com.cmcc.amazingclass.work.ui.VerifyStatusActivity;
import com.cmcc.amazingclass.work.ui.WorkDetailNewActiviaty;
import com.cmcc.amazingclass.work.ui.dialog.CommentWorkDialog;
import com.cmcc.amazingclass.work.ui.dialog.ShareToClassDyDialog;
import com.cmcc.amazingclass.work.ui.fragment.check.UnCheckWorkFragment;
import com.cmcc.amazingclass.work.ui.fragment.submit.UnSubmitWorkFragment;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lzy.ninegrid.NineGridView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The teacher's plan and notice lists, what parents handed in or
 *  confirmed, the teacher's comment and reminder. */
public class WorkReviewTest extends WorkTest {

    /** The id of the newest record of the teacher's list at that menu page (getHomeworkPage, getNoticePage). */
    private static String newest(String page) throws Exception {
        // Posts to the teacher's menu page with the cached token. The same helper serves the
        // homework, notice and transcript pages.
        JsonObject reply = post("teacher/menu/" + page + ".json", "token", UserCacheUtils.getToken());
        // Takes list[0].id, which relies on the server returning the newest record first. An empty
        // list makes get(0) throw IndexOutOfBoundsException.
        return reply.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The list position of the row showing the text. */
    private static int at(RecyclerView list, String text) {
        // Climbs until the view's parent is this list itself, because getChildAdapterPosition
        // needs a direct child of that RecyclerView. The text must therefore lie inside list.
        View v = row(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        // This is an adapter position, so a smaller value means nearer the top. The tests compare
        // two such positions to check order.
        return list.getChildAdapterPosition(v);
    }

    /** A voice of two seconds from the screen's record button: its recording window, a tap to start, one to stop. */
    private static void record(Activity screen, View audioButton) {
        // The sound permission is granted before the click, so the record button can go straight
        // to its recorder window.
        shadowOf(screen.getApplication()).grantPermissions(CommonConstant.permission.SOUND_PERMS);
        AudioRecordButton.RECORD_DIR = PathUtils.getAudioRecordDir();   // kept from the test that ran first, whose storage is gone
        click(audioButton);
        View[] button = new View[1];
        // The recorder opens in its own window, so it is found through shown rather than the
        // screen's views. The one-element array carries the view out of the lambda, which can only
        // capture effectively final locals.
        waitFor("the recorder", () -> (button[0] = shown(R.id.audio_record_button)) != null);
        click(button[0]);
        // 2100 ms covers two full seconds, and the tests later expect voiceSecond or
        // remarkVoiceSecond to be 2.
        pass(2100);
        click(button[0]);
        // Three bytes are written into each file in the directory so every recording has content
        // to upload. listFiles returns null if the directory is missing, and the loop would then
        // throw.
        for (File f : new File(AudioRecordButton.RECORD_DIR).listFiles())   // what the microphone heard
            try { Files.write(f.toPath(), new byte[]{1, 2, 3}); } catch (IOException e) { throw new AssertionError(e); }
    }

    /** The shown view with this id, front window (pop-up, dialog) first. */
    private static View shown(int id) {
        // Window views come back in the order the windows were added, so walking from the end
        // looks at the front window first, such as a pop-up over its activity.
        List<View> ws = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = ws.size() - 1; w >= 0; w--) {
            View v = ws.get(w).findViewById(id);
            // isShown also requires every ancestor to be visible, so a view in a hidden window or
            // layout is skipped.
            if (v != null && v.isShown()) return v;
        }
        // Returns null when no window has a visible view with this id. Callers poll through
        // waitFor until it appears.
        return null;
    }

    @Test
    public void planAndNoticeListsHoldTheirOwnKind() throws Exception {
        teacher("13800000341", "郑一");
        // Plans and notices are posted alternately, so each list must filter by kind and still
        // keep time order within it.
        posted(1, "预习第五课");
        posted(2, "下周一升旗仪式");
        posted(1, "预习第六课");
        posted(2, "周三运动会");
        RecyclerView plans = open(TeacherStudyPlanListActivity.class).findViewById(R.id.rv_study_plan_list);
        assertTrue(at(plans, "预习第六课") < at(plans, "预习第五课"));   // newest first
        // withText gives null when no row shows the text, so a notice appearing in the plan list
        // fails here.
        assertNull(withText(plans, "下周一升旗仪式"));
        RecyclerView notices = open(TeacherNotifyListActivity.class).findViewById(R.id.rv_notify_list);
        assertTrue(at(notices, "周三运动会") < at(notices, "下周一升旗仪式"));
        assertNull(withText(notices, "预习第五课"));
    }

    @Test
    public void aHandedInPlanIsCommented() throws Exception {
        teacher("13800000342", "钱二", "孙三");
        posted(1, "背诵古诗");
        // The parent hands in on the newest plan for the first student only, which leaves the
        // second student missing.
        JsonObject parent = account("13800000343", 2);
        call(parent, "homework/parentSubmitAddVoice.json", "id", newest("getHomeworkPage"), "stuId", String.valueOf(students.get(0)), "content", "已背完");

        TeacherStudyPlanListActivity list = open(TeacherStudyPlanListActivity.class);
        // The row is climbed to the view whose parent is the RecyclerView, so the status button
        // found is this plan's own.
        View row = row(list.findViewById(R.id.rv_study_plan_list), "背诵古诗");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.btn_start_status));
        follow(SubmitStatusActivity.class);
        // One of the two students handed in, so both tabs count 1 and the second student's parent
        // is listed as missing.
        waitText("已提交(1)");
        waitText("未提交(1)");
        waitText("孙三的家长");
        tap("去点评");
        CommentWorkDetailActivity detail = follow(CommentWorkDetailActivity.class);
        waitText("已背完");
        click(detail.findViewById(R.id.btn_send_comment));   // a voice that can't be uploaded: told, nothing sent
        // The comment dialog is a fragment on the detail's support manager. Its views live in
        // getDialog(), not in the activity.
        CommentWorkDialog failed = find(detail.getSupportFragmentManager(), CommentWorkDialog.class);
        record(detail, failed.getDialog().findViewById(R.id.btn_audio));
        // The working client is saved so it can be restored for the second, successful send.
        Object storage = ReflectionHelpers.getField(OssManager.getInstance(), "oss");
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(detail, "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        // Counting before the send lets the equality below show that the failed upload posted no
        // mark.
        int marked = StubServer.received("homework/batchMarkParentHomeWork").size();
        click(failed.getDialog().findViewById(R.id.btn_send));
        expectToast("上传失败");
        assertEquals(marked, StubServer.received("homework/batchMarkParentHomeWork").size());
        // Restored before the second send so that voice note uploads.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", storage);
        click(detail.findViewById(R.id.btn_send_comment));
        CommentWorkDialog dialog = find(detail.getSupportFragmentManager(), CommentWorkDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.et_content)).setText("背得很熟");
        View stars = dialog.getDialog().findViewById(R.id.ratingbar);
        // The rating bar has no width until layout runs. Idling the main looper in 20 ms steps
        // lets it lay out before touch coordinates are taken from its width.
        waitFor("the stars laid out", () -> { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); return stars.getWidth() > 0; });
        long now = android.os.SystemClock.uptimeMillis();   // a finger on the fourth of five stars
        // At 0.7 of the width the touch lands in the fourth fifth, between 0.6 and 0.8, so five
        // stars give a rating of 4, which teacherMark checks below.
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, stars.getWidth() * 0.7f, 5, 0));
        stars.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, stars.getWidth() * 0.7f, 5, 0));
        click(dialog.getDialog().findViewById(R.id.dz_switch));   // to be corrected and handed in again
        record(detail, dialog.getDialog().findViewById(R.id.btn_audio));
        click(dialog.getDialog().findViewById(R.id.btn_send));
        // Posting happens after the voice upload, off this thread. So the test waits for a mark
        // request carrying this text instead of reading the last one at once.
        waitFor("the comment", () -> StubServer.received("homework/batchMarkParentHomeWork").stream().anyMatch(m -> m.toString().contains("背得很熟")));
        JsonObject mark = lastRequest("homework/batchMarkParentHomeWork");
        assertEquals("背得很熟", mark.get("markContent").getAsString());
        assertEquals("4", mark.get("teacherMark").getAsString());
        // isRevise is 1 because of the dz_switch click above.
        assertEquals("1", mark.get("isRevise").getAsString());
        assertTrue(mark.get("remarkVoice").getAsString().endsWith(".mp3"));   // the voice, uploaded
        // Two seconds, from record's 2100 ms wait between start and stop.
        assertEquals("2", mark.get("remarkVoiceSecond").getAsString());
        waitText("已点评");
        // Commented count over handed-in count: one of one.
        waitText("已点评1/已提交1");
    }

    @Test
    public void aNoticeShowsWhoConfirmedAndRemindsTheOthers() throws Exception {
        teacher("13800000344", "周四", "吴五");
        posted(2, "周三春游");
        // The parent confirms the newest notice for the first student only, leaving the second
        // unconfirmed.
        call(account("13800000345", 2), "homework/parentVerify.json", "id", newest("getNoticePage"), "stuId", String.valueOf(students.get(0)));

        TeacherNotifyListActivity list = open(TeacherNotifyListActivity.class);
        tapRow(list.findViewById(R.id.rv_notify_list), "周三春游");
        NotifyDetailActiviaty detail = follow(NotifyDetailActiviaty.class);
        click(detail.findViewById(R.id.btn_verify));
        VerifyStatusActivity status = follow(VerifyStatusActivity.class);
        waitText("已确认(1)");
        // Tapping the unconfirmed tab brings its fragment up, so its remind button exists to be
        // clicked.
        tap("未确认(1)");
        waitText("吴五的家长");
        click(find(status.getSupportFragmentManager(), UnCheckWorkFragment.class).getView().findViewById(R.id.btn_remind));
        expectCustomToast("提醒成功");
        // Only the unconfirmed second student is reminded, so stuIds holds just that one id.
        assertEquals(String.valueOf(students.get(1)), lastRequest("homework/remindVerify").get("stuIds").getAsString());
    }

    @Test
    public void aCheckInPostedFromATemplateIsListed() throws Exception {
        teacher("13800000346", "冯六", "陈七");
        ReleaseDakaChooseActivity templates = open(ReleaseDakaChooseActivity.class);
        // The banner's help title is checked on the template screen before a template is picked.
        assertEquals("打卡任务说明", helpTitle(templates.findViewById(R.id.banner)));
        tapRow(templates.findViewById(R.id.rv), "每日阅读");
        ReleaseDakaActivity form = follow(ReleaseDakaActivity.class);
        // Clicking before a listener is set would do nothing, so the test waits until the help
        // entry has one.
        waitFor("the help entry", () -> form.findViewById(R.id.help_state_ln).hasOnClickListeners());
        click(form.findViewById(R.id.help_state_ln));   // 使用帮助 opens the check-in help page
        // Only the end of the URL is checked, so the host part may be whatever the app is
        // configured with.
        assertTrue(started().getStringExtra(CommonWebActivity.KEY_URL).endsWith("/files/help/18.html"));
        record(form, form.findViewById(R.id.btn_audio));
        chooseWholeClass(form);
        ((Toolbar) form.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.release, 0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(form);
        expectCustomToast("发布成功");
        JsonObject sent = lastRequest("punchTask/add");
        assertEquals("每日阅读", sent.get("title").getAsString());
        assertEquals(String.valueOf(classId), sent.get("classIdList").getAsString());
        // The test sets neither period nor isBonusPoint, so 21 and 0 come from the chosen template
        // or the form's defaults.
        assertEquals("21", sent.get("period").getAsString());
        assertEquals("0", sent.get("isBonusPoint").getAsString());
        // The voice from record was uploaded as an .mp3 key, and its two seconds go out with it.
        assertTrue(sent.get("voiceUrl").getAsString().endsWith(".mp3"));
        assertEquals("2", sent.get("voiceSecond").getAsString());
        row(open(TeacherDakaListActivity.class).findViewById(R.id.rv), "每日阅读");
    }

    @Test
    public void aCheckInIsEndedThenDeleted() throws Exception {
        teacher("13800000347", "褚八");
        // The task is created straight through the API with a 21-day period and reminderTime 18,
        // so the detail screen shows known dates.
        post("punchTask/add.json", "token", UserCacheUtils.getToken(), "title", "每日跳绳", "content", "跳绳一百下", "classIdList", String.valueOf(classId),
                "frequencyType", "1", "frequencyName", "每天", "period", "21", "reminderTime", "18", "isBonusPoint", "0");
        TeacherDakaListActivity list = open(TeacherDakaListActivity.class);
        tapRow(list.findViewById(R.id.rv), "每日跳绳");
        TeacherDakaDetailActivity detail = follow(TeacherDakaDetailActivity.class);
        waitText("进行中");
        // The 21st day is 20 days after today: 20 × 86,400,000 ms are added to now and formatted
        // as month and day.
        assertEquals(new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis() + 20 * 86_400_000L)),   // its 21st day
                ((TextView) detail.findViewById(R.id.tv_finish_time)).getText().toString());
        click(detail.findViewById(R.id.detail_sta));
        follow(TeacherDakaStatisticsActivity.class);
        waitText("已完成1次");   // its first day of 21
        // 21 days less the one done leaves 20.
        waitText("剩余次数: 20次");
        Toolbar bar = detail.findViewById(R.id.title_tool_bar);
        // The share entry needs shareBean, so the test waits until the detail has loaded it before
        // opening the menu.
        waitFor("the share info", () -> ReflectionHelpers.getField(detail, "shareBean") != null);
        // The album_detail_handler item opens the menu whose entries are then tapped by their
        // text.
        bar.getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("分享");   // to WeChat only, with the task's share info (no WeChat app here: nothing opens)
        tap("微信");
        assertEquals("每日跳绳", ((ShareBean) ReflectionHelpers.getField(detail, "shareBean")).title);
        bar.getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("结束打卡");
        // Ending the task asks for confirmation. Once confirmed, the status text turns to 已結束.
        confirm(detail);
        waitText("已结束");
        bar.getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("删除");
        confirm(detail);
        // Deleting finishes the detail screen, and exactly one revoke request reached the server.
        waitFor("the detail closes", detail::isFinishing);
        assertEquals(1, StubServer.received("punchTask/revoke").size());
    }

    @Test
    public void aCheckInIsLikedCommentedShieldedAndTheOthersReminded() throws Exception {
        teacher("13800000353", "杨一", "朱二", "秦三");
        // The new task's id is read from the add reply, to be matched later against the reminder
        // request.
        String task = post("punchTask/add.json", "token", UserCacheUtils.getToken(), "title", "每日背诵", "content", "背一首诗", "classIdList", String.valueOf(classId),
                "frequencyType", "1", "frequencyName", "每天", "period", "21", "reminderTime", "18", "isBonusPoint", "0").get("id").getAsString();
        // One of the three students' parents checks in, leaving two who have not.
        call(account("13800000354", 2), "punchTask/parent/addPunch.json", "punchTaskId", task, "stuId", String.valueOf(students.get(0)), "content", "背了静夜思");

        tapRow(open(TeacherDakaListActivity.class).findViewById(R.id.rv), "每日背诵");
        follow(TeacherDakaDetailActivity.class);
        tap("今天");   // the day's records
        TeacherDakaRecordActivity records = follow(TeacherDakaRecordActivity.class);
        View row = waitText("背了静夜思");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The list is kept, not the row, because the row view is rebound after each reply. Later
        // steps read getChildAt(0) fresh each time.
        RecyclerView list = (RecyclerView) row.getParent();   // its row is drawn again after each reply
        waitText("已参与(1)");
        click(row.findViewById(R.id.tv_zan));
        waitText("1人点赞");
        // The comment input opens in its own window, so its edit text and confirm button are
        // reached through shown.
        click(list.getChildAt(0).findViewById(R.id.tv_conment));
        ((EditText) shown(R.id.et_discuss)).setText("背得真好");
        click(shown(R.id.tv_confirm));
        // Idles in 20 ms steps until the first row shows the comment, since the reply redraws that
        // row.
        waitFor("the comment under the record", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            TextView c = list.getChildAt(0).findViewById(R.id.tv_class_album_comment);
            return c != null && c.isShown() && c.getText().toString().contains("背得真好");
        });
        click(list.getChildAt(0).findViewById(R.id.image_shield));
        tap("屏蔽此条记录");
        click(find(records.getSupportFragmentManager(), ConfirmDialog.class).getDialog().findViewById(R.id.dialog_sure));
        expectCustomToast("屏蔽成功");
        // The single tap on tv_zan sent exactly one like request.
        assertEquals(1, StubServer.received("punchTask/like").size());

        // Two of the three students have not checked in, so the not-taken-part tab counts 2.
        waitText("未参与(2)");
        click(find(records.getSupportFragmentManager(), TeacherDakaRecordNoHaveFragment.class).getView().findViewById(R.id.bt_notify));
        expectCustomToast("提醒成功");
        // The reminder carries the id returned when the task was created.
        assertEquals(task, lastRequest("punchTask/remindParentPunch").get("punchTaskId").getAsString());
    }

    @Test
    public void aNoticeShowsWhoViewedIt() throws Exception {
        teacher("13800000355", "尤四", "许五");
        posted(2, "周五带水彩笔", 0);
        // The parent only loads the notice list, and the counts below expect that to count as one
        // view.
        call(account("13800000356", 2), "menu/getNoticePage.json", "stuId", String.valueOf(students.get(0)));   // the parent's list

        TeacherNotifyListActivity list = open(TeacherNotifyListActivity.class);
        View row = row(list.findViewById(R.id.rv_notify_list), "周五带水彩笔");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The row reads 1 over 2: one viewing parent out of two students.
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_verify_num)).getText().toString());
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_verify_total_num)).getText().toString());
        click(row);
        click(follow(NotifyDetailActiviaty.class).findViewById(R.id.btn_verify));
        // This notice leads to CheckStatusActivity with viewed and not-viewed tabs, not to
        // VerifyStatusActivity as in the confirmation test.
        follow(CheckStatusActivity.class);
        waitText("已查看(1)");
        waitText("未查看(1)");
    }

    /** A parent's confirmation reaches the teacher's 班级通知 tab as a count message, on the notice's own row. */
    @Test
    public void aConfirmationCountsOnTheNoticesRowOfTheClassFeed() throws Exception {
        teacher("13800000357", "何六", "吕七");
        posted(2, "周四交回执");
        WorkListFragment tab = workTab();
        RecyclerView list = tab.getView().findViewById(R.id.rv_work_list);
        // The count starts at 0, before any parent confirms.
        assertEquals("0", verified(list, "周四交回执"));
        assertEquals(((View) list.getParent()).getHeight(), list.getHeight());   // the list fills its tab
        // The count arrives as a pushed message, so the test waits until the client has subscribed
        // to the teacher's member topic before the parent confirms.
        waitFor("the member subscription", () -> MqttManager.getInstance().getSubscriptions().containsKey("member" + UserCacheUtils.getUserId()));
        call(account("13800000358", 2), "homework/parentVerify.json", "id", newest("getNoticePage"), "stuId", String.valueOf(students.get(0)));
        // The row changes without any reload, from the pushed count alone.
        waitFor("the count on the notice's row", () -> "1".equals(verified(list, "周四交回执")));
        // The page request count is taken before the pull, so the next wait can spot a new page
        // request.
        int reloads = StubServer.received("homework/getFamilySchoolPage").size();
        SmartRefreshLayout pull = tab.getView().findViewById(R.id.smart_refresh_layout);   // the teacher pulls the list down
        // Retries autoRefresh until it returns true, at most 50 tries 100 ms apart, about five
        // seconds.
        for (int i = 0; i < 50 && !pull.autoRefresh(); i++) pass(100);
        waitFor("the reload", () -> StubServer.received("homework/getFamilySchoolPage").size() > reloads);
        // The extra 1.5 s lets the reloaded page bind. The count must still read 1 after the
        // reload, not only from the push.
        pass(1500);
        assertEquals("1", verified(list, "周四交回执"));
    }

    /** The confirmed count on the list's row showing this text. */
    private static String verified(RecyclerView list, String text) {
        // Climbs from the text to the view whose parent is a RecyclerView, then reads that row's
        // confirmed count.
        View row = row(list, text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(R.id.tv_verify_num)).getText().toString();
    }

    @Test
    public void aFamilyShowIsSharedToTheClassCircle() throws Exception {
        teacher("13800000348", "卫九");
        JsonObject parent = account("13800000349", 2);
        // Binding makes the account a parent of the first student with parentType 爸爸, which the
        // uploader label later shows.
        call(parent, "child/bindChild.json", "stuId", String.valueOf(students.get(0)), "parentId", parent.get("userId").getAsString(), "parentType", "爸爸");
        call(parent, "familyPerformance/add.json", "stuId", String.valueOf(students.get(0)), "content", "在家整理书包", "photosUrl", "");
        // Object keys sit under the first student's folder. The same comma-joined string is sent
        // as photosUrl.
        String photos = "icon/parent/" + students.get(0) + "/1.jpg,icon/parent/" + students.get(0) + "/2.jpg";
        for (String key : photos.split(",")) {   // two photos, uploaded as the app uploads them
            // Each key is PUT to the server under amazingclass/ and must answer 200 before the
            // show refers to it.
            HttpURLConnection put = (HttpURLConnection) new URL(server + "amazingclass/" + key).openConnection();
            put.setRequestMethod("PUT");
            put.setDoOutput(true);
            put.getOutputStream().write(new byte[]{1});
            assertEquals(200, put.getResponseCode());
        }
        call(parent, "familyPerformance/add.json", "stuId", String.valueOf(students.get(0)), "content", "在家帮忙洗碗", "photosUrl", photos);

        FamilyShowActivity shows = open(FamilyShowActivity.class);
        RecyclerView showList = shows.findViewById(R.id.rv);
        // The show with photos was added second, so it must sit above the first.
        assertTrue(at(showList, "在家帮忙洗碗") < at(showList, "在家整理书包"));   // newest first
        tapRow(showList, "在家帮忙洗碗");
        FamilyShowDetailActivity detail = follow(FamilyShowDetailActivity.class);
        assertEquals("一年级1班", ((TextView) detail.findViewById(R.id.name)).getText().toString());
        // The uploader label joins the student's name, the parentType given at binding, and 上传.
        assertEquals("卫九爸爸上传", ((TextView) detail.findViewById(R.id.uploader)).getText().toString());
        List<?> shown = ((NineGridView) detail.findViewById(R.id.nine_grid_view)).getAdapter().getImageInfo();   // each photo at its address
        // The second image's address is the server plus amazingclass/ plus its key, so stored keys
        // are shown as full URLs.
        assertEquals(server + "amazingclass/icon/parent/" + students.get(0) + "/2.jpg", ((PhotoBean) shown.get(1)).getPhotoUrl());
        click(detail.findViewById(R.id.share_to_class));
        ShareToClassDyDialog share = find(detail.getSupportFragmentManager(), ShareToClassDyDialog.class);
        click(share.getDialog().findViewById(R.id.submit));
        // After submit, the share button's text turns to 已分享.
        waitText("已分享");
        assertEquals("在家帮忙洗碗", lastRequest("dynamic/familyPerformanceAdd").get("content").getAsString());
        TeacherRootActivity home = open(TeacherRootActivity.class);   // the shared show, in the class circle
        tap("班级圈");
        // Two grid children, one for each uploaded photo.
        assertEquals(2, ((NineGridView) row(home.getWindow().getDecorView(), "在家帮忙洗碗").findViewById(R.id.nine_grid_view)).getChildCount());   // with its photos

        tap("颁发家庭奖章");   // the medal dialog, its first medal chosen
        // The medal dialog is looked up on the detail's support manager, which is where the test
        // expects it.
        MedalDialog medals = find(detail.getSupportFragmentManager(), MedalDialog.class);
        waitText("当前剩余奖章数量：无限制");
        click(medals.getDialog().findViewById(R.id.medal_sure));
        waitText("已颁发家庭奖章");
        JsonObject award = lastRequest("medal/sendByType");
        assertEquals("3", award.get("type").getAsString());
        // familyPerformanceId must match the id of the show handed to the detail screen in its
        // bean extra.
        assertEquals(String.valueOf(((FamilyShowItemBean) detail.getIntent().getSerializableExtra("bean")).id), award.get("familyPerformanceId").getAsString());
        FamilyShowActivity again = open(FamilyShowActivity.class);   // reopened: the shared show is not offered for sharing again
        assertEquals("已分享", ((TextView) row(again.getWindow().getDecorView(), "在家帮忙洗碗").findViewById(R.id.share_to_class)).getText().toString());
    }

    @Test
    public void aTranscriptOpensItsPageAndConfirmStatus() throws Exception {
        teacher("13800000350", "蒋十");   // the school's transcript, which 蒋十's parent confirms
        JsonObject parent = account("13800000353", 2);
        call(parent, "child/bindChild.json", "stuId", String.valueOf(students.get(0)), "parentId", parent.get("userId").getAsString(), "parentType", "爸爸");
        // The parent confirms the newest transcript on the transcript page, read through the same
        // newest helper.
        call(parent, "transcript/parent/verifyTranscript.json", "noticeId", newest("getTranscriptPage"));
        TeacherTranscriptListActivity list = open(TeacherTranscriptListActivity.class);
        View row = row(list.findViewById(R.id.rv_transcript_list), "期中考试");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row);
        // page returns the HTML the web view loaded. It must contain the transcript's own heading
        // and text.
        String html = page(follow(ShapeWebActivity.class), R.id.web_view);
        assertTrue(html, html.contains("<h1>期中考试</h1><p>语文、数学、英语三科</p>"));
        click(row.findViewById(R.id.btn_start_status));
        follow(VerifyStatusActivity.class);
        // One parent confirmed, so the confirmed tab counts 1.
        waitText("已确认(1)");
    }

    @Test
    public void aPlanIsRemindedBatchCommentedAndRevoked() throws Exception {
        teacher("13800000351", "沈一", "韩二");
        posted(1, "朗读课文");
        String plan = newest("getHomeworkPage");
        call(account("13800000352", 2), "homework/parentSubmitAddVoice.json", "id", plan, "stuId", String.valueOf(students.get(0)), "content", "读了三遍");
        JsonObject parent = account("13800000359", 2);   // 韩二's parent has bound the child and not handed in
        // The second student's parent binds the child but hands nothing in, so that student is
        // listed as missing.
        call(parent, "child/bindChild.json", "stuId", String.valueOf(students.get(1)), "parentId", parent.get("parentId").getAsString(), "parentType", "妈妈");

        TeacherStudyPlanListActivity list = open(TeacherStudyPlanListActivity.class);
        View row = row(list.findViewById(R.id.rv_study_plan_list), "朗读课文");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.btn_start_status));
        SubmitStatusActivity status = follow(SubmitStatusActivity.class);
        waitText("韩二的家长");
        // Remind is pressed in the not-handed-in tab, which lists that second parent.
        click(find(status.getSupportFragmentManager(), UnSubmitWorkFragment.class).getView().findViewById(R.id.btn_remind));
        expectCustomToast("提醒成功");
        // The reminder names the plan by the id newest read from the homework page.
        assertEquals(plan, lastRequest("homework/remindSubmit").get("id").getAsString());

        click(status.findViewById(R.id.btn_batch_review));
        BatchCommentWorkActivity batch = follow(BatchCommentWorkActivity.class);
        CheckBox all = batch.findViewById(R.id.cb_select_all);
        all.setPressed(true);
        click(all);
        // Select-all was clicked first, so the comment applies to every handed-in record on the
        // batch screen.
        click(batch.findViewById(R.id.btn_send_comment));
        CommentWorkDialog dialog = find(batch.getSupportFragmentManager(), CommentWorkDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.et_content)).setText("都读得很流利");
        click(dialog.getDialog().findViewById(R.id.btn_send));
        // The batch screen finishes once the comment is sent, and the wait uses that as its
        // signal.
        waitFor("the batch comment", batch::isFinishing);
        assertEquals("都读得很流利", lastRequest("homework/batchMarkParentHomeWork").get("markContent").getAsString());

        // Clicking the plan's row again opens its detail screen.
        click(row);
        WorkDetailNewActiviaty detail = follow(WorkDetailNewActiviaty.class);
        // The detail's not-handed-in fragment must still list the second student's parent.
        row(find(detail.getSupportFragmentManager(), UnSubmitWorkFragment.class).getView(), "韩二的家长");
        ((Toolbar) detail.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("删除");
        confirm(detail);
        // Deleting finishes the detail screen, and the cancel request carries the same plan id.
        waitFor("the plan is revoked", detail::isFinishing);
        assertEquals(plan, lastRequest("homework/cancel").get("id").getAsString());
    }
}
