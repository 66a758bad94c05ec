/*
 * Drives the parent app's home feed, and the screens it leads to, through the UI against a server
 * the tests first fill with data, then checks the widgets and the requests the app sent. Each test
 * seeds its records with helper calls such as a class with a bound child, plans, notices, medals
 * and scores. It opens a screen, moves to the next with follow, and polls slow loads with waitFor
 * before asserting. The two private helpers read a URL's body as UTF-8 text and find a tab strip's
 * indicator view by a depth-first search.
 */
package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.parent.ui.ClassClassNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.EditWorkSubmitActivity;
import com.cmcc.amazingclass.parent.ui.NotifyListActivity;
import com.cmcc.amazingclass.parent.ui.PlanListActivity;
import com.cmcc.amazingclass.parent.ui.SchoolNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.TranscriptDetailActivity;
import com.cmcc.amazingclass.parent.ui.TranscriptListActivity;
import com.cmcc.amazingclass.parent.ui.SubmitWorkActivity;
import com.cmcc.amazingclass.parent.ui.WorkDetailActivity;
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.cmcc.amazingclass.parent.ui.adapter.ClassNotifyListAdapter;
import com.cmcc.amazingclass.parent.ui.adapter.HomeMessageAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import org.junit.Test;

/** The teacher's study plan reaches the parent's 消息 tab as a card; its
 *  提交反馈 opens the submit screen, where text and a photo go to the server. Viewing and revising:
 *  from 学习安排, the plan's detail shows the submission with the teacher's mark, the feedback list, and
 *  a revision the teacher asked for. Confirming notices: from 校园通知, a class
 *  notice is confirmed in the list or on its detail, a school's notice on its tab. The transcript: from 成绩报告, the
 *  school's transcript is confirmed and opened. */
public class HomeFeedTest extends ParentAppTest {

    /**
     * Follows one plan card from the feed to a finished submission, including one failed attempt
     * on the same screen before it.
     */
    @Test
    public void planCardLeadsToSubmission() throws Exception {
        JsonObject cls = boundChild("13800100021", "五年级2班", "孙小雨", "13800100022");
        JsonObject plan = homework(cls, 1, "背诵古诗两首");
        // This plan goes to another class and child and is created last, so the assertion below
        // fails if the feed shows every new plan rather than the bound child's class only.
        homework(classWithStudent("13800100023", "五年级3班", "周小安"), 1, "别的班的作业");
        ParentRootActivity root = open(ParentRootActivity.class);
        RecyclerView feed = root.findViewById(R.id.rv_parent_msg);
        View card = row(feed, "背诵古诗两首");
        assertEquals(null, withText(feed, "别的班的作业"));   // (the newest, were it there)
        // On a plan card, confirm_button is the 提交反馈 action, and SubmitWorkActivity is expected to
        // be the screen it starts.
        card.findViewById(R.id.confirm_button).performClick();

        SubmitWorkActivity submit = follow(SubmitWorkActivity.class);
        ((EditText) submit.findViewById(R.id.et_content_text)).setText("已背诵");
        submit.findViewById(R.id.btn_add_photo).performClick();
        pickPhoto(submit);
        // The first picked photo's file is moved aside under a new name, so the upload has nothing
        // to read; renameTo returning false fails the test at once rather than testing nothing.
        File picked = new File(submit.getPhotots().get(0)), away = new File(picked.getPath() + ".away");
        assertTrue(picked.renameTo(away));   // the photo gone from the phone: the submission stops with a message
        tapMenu(submit.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        expectToast("提交失败");
        // Putting the file back lets the same screen retry without picking again, so the retry
        // also checks that the photo list outlived the failed attempt.
        assertTrue(away.renameTo(picked));
        tapMenu(submit.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        // Waits until the screen finishes itself, taken as the end of the submission, before the
        // recorded request is read.
        waitFor("the submission", submit::isFinishing);
        JsonObject sent = lastRequest("homework/parentSubmitAddVoice");
        assertEquals(plan.get("id").getAsString(), sent.get("id").getAsString());
        assertEquals(cls.get("stuId").getAsString(), sent.get("stuId").getAsString());
        assertEquals("已背诵", sent.get("content").getAsString());
        // Exactly one file goes with the retried submission, not a second copy left from the
        // failed attempt.
        assertEquals(1, sent.getAsJsonArray("files").size());
        waitFor("the card's count", () -> withText(row(feed, "背诵古诗两首"), "1位") != null);   // 1位 家长已提交
    }

    /** The home feed's other kinds, each a row of its record, newest first: an honour refused after the teacher's medal, the medal, scores (点评) and the child's report
     *  of them, after the school's push, transcript and course plan; the medal and report open their pages, the transcript its screen. */
    @Test
    public void otherKindsComeAsRowsThatOpenTheirRecords() throws Exception {
        // The teacher record nested in the class supplies the session for call and the jwtToken
        // that the raw medal-list request below needs.
        JsonObject cls = boundChild("13800100034", "六年级5班", "周小北", "13800100035"), teacher = cls.getAsJsonObject("teacher");
        String stuId = cls.get("stuId").getAsString();
        // Sets the name 严老师 that the score row's text, checked below, must contain.
        call(teacher, "user/edit.json", "userName", "严老师");
        // Two scores, 2 and -1, give the report checked later: total 2 + (-1) = 1, praise 2, needs
        // improvement -1.
        for (String score : new String[]{"2", "-1"}) call(teacher, "score/addStudentScore.json", "classId", cls.get("classId").getAsString(), "stuId", stuId, "score", score);
        // The honour is added by the parent, with the parent's cached token, so that it shows on
        // the teacher's honour page fetched next.
        post("parent/honor/add.json", "token", UserCacheUtils.getToken(), "stuId", stuId, "honorName", "朗诵比赛一等奖",
                "honorLevelName", "校级", "honorTypeName", "文体艺术", "honorCompany", "实验小学", "honorTime", "1700000000000");
        // A plain GET with the teacher's token; the first medal in its obj array is the one sent
        // to the child.
        String medals = fetch(server + "api/v2/medal/list.json?token=" + teacher.get("jwtToken").getAsString());
        call(teacher, "medal/send.json", "medalId", new JsonParser().parse(medals).getAsJsonObject().getAsJsonArray("obj").get(0).getAsJsonObject().get("id").getAsString(), "studentIdList", stuId);
        // The first entry of the type 1 honour page is taken as the honour the parent just added.
        String honour = call(teacher, "teacher/honor/page.json", "type", "1").getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        call(teacher, "teacher/honor/refuse.json", "id", honour, "refuseReason", "照片不清晰");   // its row: when refused
        RecyclerView feed = open(ParentRootActivity.class).findViewById(R.id.rv_parent_msg);
        row(feed, "周小北获得新的奖章");
        row(feed, "评价:严老师评价了周小北,点击查看。");
        List<Integer> kinds = new ArrayList<>();
        // Item types come from the adapter's data, not from laid-out views, so rows that are off
        // screen count too.
        for (HomeMessageDto.ListBean b : ((HomeMessageAdapter) feed.getAdapter()).getData()) kinds.add(b.getItemType());
        assertEquals(Arrays.asList(10, 13, 3, 9, 3), kinds.subList(0, 5));
        assertEquals(Arrays.asList(6, 8, 15), kinds.subList(kinds.size() - 3, kinds.size()));   // (a letter to the grade, in another test, may come between)
        // Row 1 is the medal row in the order asserted above; the web page it starts is fetched
        // through its URL extra so the rendered text can be checked.
        tapRow(feed, 1);
        assertTrue(fetch(started().getStringExtra(BaseMessageWebActivity.KEY_URL)).contains("<h1>周小北的奖章</h1><p>荣誉之星</p>"));
        tapRow(feed, 3);
        // Row 3 is the score report, and its text holds the sums traced from the two scores sent
        // above.
        assertTrue(fetch(started().getStringExtra(BaseMessageWebActivity.KEY_URL)).contains("六年级5班 总分 1 表扬 2 需要改进 -1"));
        // indexOf finds the row of type 8 wherever it sits in the tail of the list, since other
        // rows may come before it.
        tapRow(feed, kinds.indexOf(8));
        Intent transcript = started();
        assertStarted(TranscriptDetailActivity.class, transcript);
        assertEquals(902, ((StudentTranscriptBean) transcript.getSerializableExtra("key_parent_data")).getTranscriptId());   // the school's, in data.json
    }

    /**
     * Reads the whole response body of a GET as UTF-8 text. try-with-resources closes the stream
     * even when reading throws, and readAllBytes needs Java 9 or later.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /** The child's plan (after an earlier one, and a notice) with the parent's submission, marked by the teacher (isRevise 1: asks for
     *  a revision); the parent's 学习安排 list opened from the 孩子 tab's grid. */
    private PlanListActivity markedPlan(String teacher, String parent, String isRevise) throws Exception {
        JsonObject cls = boundChild(teacher, "六年级1班", "吴小北", parent);
        // An earlier plan gives the list a second row to order against, and the type 2 notice
        // created after it must stay out of the plan list.
        homework(cls, 1, "预习第五课");
        JsonObject plan = homework(cls, 1, "朗读课文");
        homework(cls, 2, "周五开运动会");
        // The parent's submission is posted straight to the server with the parent's cached token,
        // not through the UI; its returned id is what the teacher marks.
        JsonObject sub = post("homework/parentSubmitAddVoice.json", "token", UserCacheUtils.getToken(),
                "id", plan.get("id").getAsString(), "stuId", cls.get("stuId").getAsString(), "content", "已朗读");
        // The mark is a comment, a score of 5, and isRevise as the caller passed it; the tests
        // read the comment back and, for isRevise 1, the revise action.
        call(cls.getAsJsonObject("teacher"), "homework/batchMarkParentHomeWork.json", "ids", sub.get("id").getAsString(),
                "markContent", "读得流利", "teacherMark", "5", "isRevise", isRevise);
        // Item 1 of the grid for 吴小北 is expected to open PlanListActivity.
        gridItem(1, "吴小北");
        return follow(PlanListActivity.class);
    }

    @Test
    public void markedPlanShowsCommentAndFeedbackList() throws Exception {
        // isRevise 0: marked, without a request for revision.
        PlanListActivity plans = markedPlan("13800100024", "13800100025", "0");
        RecyclerView list = plans.findViewById(R.id.rv_plan_list);
        assertEquals(0, list.getChildAdapterPosition(row(list, "朗读课文")));   // newest first
        row(list, "朗读课文").performClick();
        assertEquals(2, list.getAdapter().getItemCount());   // the notice is not a plan
        WorkDetailActivity detail = follow(WorkDetailActivity.class);
        TextView comment = detail.findViewById(R.id.tv_comment_content);
        // The mark arrives with a separate load, so its text is polled rather than read once.
        waitFor("the teacher's mark", () -> "读得流利".equals(comment.getText().toString()));
        assertEquals("已朗读", ((TextView) detail.findViewById(R.id.tv_submit_content)).getText().toString());
        assertEquals("班级榜样", ((TextView) detail.findViewById(R.id.tv_comment_hint)).getText().toString());
        // to_look leads to the feedback list, where the parent's own submission shows as a row.
        detail.findViewById(R.id.to_look).performClick();
        WorkFeedbackListActivity feedback = follow(WorkFeedbackListActivity.class);
        row((RecyclerView) feedback.findViewById(R.id.rv), "已朗读");
    }

    @Test
    public void revisionAskedForIsSentAndShown() throws Exception {
        // isRevise 1: the detail then offers tv_status, the way into a revision.
        PlanListActivity plans = markedPlan("13800100026", "13800100027", "1");
        row((RecyclerView) plans.findViewById(R.id.rv_plan_list), "朗读课文").performClick();
        WorkDetailActivity detail = follow(WorkDetailActivity.class);
        waitFor("the submission", () -> withText(detail.findViewById(R.id.fl_content), "已朗读") != null);
        detail.findViewById(R.id.tv_status).performClick();
        EditWorkSubmitActivity edit = follow(EditWorkSubmitActivity.class);
        EditText text = edit.findViewById(R.id.et_content_text);
        // The text is overwritten only after the earlier text has loaded; a load arriving later
        // could replace the new text.
        waitFor("the earlier text", () -> "已朗读".equals(text.getText().toString()));
        text.setText("已改正读音");
        tapMenu(edit.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        waitFor("the revision", edit::isFinishing);
        // The revision goes to the update endpoint, not to the add endpoint that the first
        // submission used.
        assertEquals("已改正读音", lastRequest("homework/updateParentHomeworkAddVoice").get("content").getAsString());
        waitFor("the revision asked no more", () -> !detail.findViewById(R.id.tv_status).isShown());
        waitFor("the revised text", () -> withText(detail.findViewById(R.id.fl_content), "已改正读音") != null);
        gridItem(1, "吴小北");   // nor in the plan list opened again
        View revised = row((RecyclerView) follow(PlanListActivity.class).findViewById(R.id.rv_plan_list), "朗读课文");
        // The revised plan's confirm_button reads 已反馈 once the list has reloaded.
        waitFor("the revised plan", () -> "已反馈".equals(((TextView) revised.findViewById(R.id.confirm_button)).getText().toString()));
    }

    @Test
    public void classNoticeIsConfirmed() throws Exception {
        JsonObject cls = boundChild("13800100028", "六年级2班", "郑小西", "13800100029");
        call(cls.getAsJsonObject("teacher"), "user/edit.json", "iconUrl", server + "files/icon/head_cat.png");   // the teacher's photo
        JsonObject notice = homework(cls, 2, "周五开运动会");
        // A plan in the same class, so the notice list can be checked to leave it out.
        homework(cls, 1, "预习第三课");
        gridItem(2, "郑小西");
        NotifyListActivity notices = follow(NotifyListActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_notify_list);
        // tap finds the 点击确认 text inside the row and clicks it, which must send parentVerify with
        // the notice id and the child's stuId.
        tap(row(list, "周五开运动会"), "点击确认");
        assertEquals(1, list.getAdapter().getItemCount());   // the plan is no notice
        assertEquals(server + "files/icon/head_cat.png", ((ClassNotifyListAdapter) list.getAdapter()).getItem(0).getIconUrl());   // the sender's head
        waitFor("the confirmation", () -> withText(row(list, "周五开运动会"), "已确认") != null);
        assertEquals(notice.get("id").getAsString(), lastRequest("homework/parentVerify").get("id").getAsString());
        assertEquals(cls.get("stuId").getAsString(), lastRequest("homework/parentVerify").get("stuId").getAsString());

        row(list, "周五开运动会").performClick();
        ClassClassNotifyDetailActivity detail = follow(ClassClassNotifyDetailActivity.class);
        // After the confirmation, the detail's button keeps the 已确认 text and is disabled.
        assertEquals("已确认", ((TextView) detail.findViewById(R.id.btn_verify)).getText().toString());
        assertFalse(detail.findViewById(R.id.btn_verify).isEnabled());
        // One family has confirmed: the only parent bound to this class.
        waitFor("the families confirmed", () -> "1位".equals(((TextView) detail.findViewById(R.id.tv_parent_verify_num)).getText().toString()));
    }


    @Test
    public void schoolNoticeIsConfirmed() throws Exception {
        JsonObject cls = boundChild("13800100030", "六年级3班", "王小东", "13800100031");
        // Two school messages to the same gradeIdList, sent in this order, so the second one is
        // the newer.
        call(cls.getAsJsonObject("teacher"), "school/parent/message/send/add.json", "content", "本周五校园开放日", "gradeIdList", "3");
        call(cls.getAsJsonObject("teacher"), "school/parent/message/send/add.json", "content", "下周一全校体检", "gradeIdList", "3");
        gridItem(2, "王小东");
        NotifyListActivity notices = follow(NotifyListActivity.class);
        // Switches to the 学校通知 page by tapping its title in the tab bar.
        tap(notices.findViewById(R.id.magic_indicator), "学校通知");
        // before holds the indicator view as it is now; the reference comparison below detects
        // when the tab row has been rebuilt into a new indicator.
        View page = notices.findViewById(R.id.view_page), bar = notices.findViewById(R.id.magic_indicator), before = line(bar);
        View newer = row(page, "下周一全校体检");
        assertEquals(0, ((RecyclerView) newer.getParent()).getChildAdapterPosition(newer));   // newest first
        tap(row(page, "下周一全校体检"), "点击确认");
        waitFor("the confirmation", () -> withText(row(page, "下周一全校体检"), "已确认") != null && withText(row(page, "下周一全校体检"), "1位") != null);
        waitFor("the tabs rebuilt for the read", () -> line(bar) != before && line(bar).getWidth() > 0);
        RectF[] drawn = new RectF[1];
        // A Canvas subclass records the rectangle passed to drawRoundRect, the call used here to
        // catch the indicator's line. If the line is never drawn, drawn[0] stays null and the next
        // line throws.
        line(bar).draw(new Canvas() { @Override public void drawRoundRect(RectF r, float rx, float ry, Paint p) { drawn[0] = new RectF(r); } });
        // If the bar held two equal tabs 400 pixels wide in all, a line under the second would
        // centre near 300, past the middle at 200.
        assertTrue("the line under 学校通知", drawn[0].centerX() > line(bar).getWidth() / 2f);
        // The school message page is requested for the bound child's stuId.
        assertEquals(cls.get("stuId").getAsString(), lastRequest("school/parent/message/receive/page").get("stuId").getAsString());

        row(page, "下周一全校体检").performClick();
        SchoolNotifyDetailActivity detail = follow(SchoolNotifyDetailActivity.class);
        TextView verify = detail.findViewById(R.id.btn_verify);
        // The detail loads its confirmed state after it opens, so the button text is polled.
        waitFor("the confirmed notice", () -> "已确认".equals(verify.getText().toString()));
        assertEquals("1位", ((TextView) detail.findViewById(R.id.tv_parent_verify_num)).getText().toString());
        assertEquals("六年级3班", ((TextView) detail.findViewById(R.id.tv_calss_name)).getText().toString());
        assertFalse(verify.isEnabled());
    }

    /** The tab row's line (its indicator view). */
    private static View line(View v) {
        // The search is depth-first over children in order and stops at the first match. It
        // returns null when no IPagerIndicator lies in the tree.
        if (v instanceof IPagerIndicator) return v;
        View found = null;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount() && found == null; i++) found = line(((ViewGroup) v).getChildAt(i));
        return found;
    }

    @Test
    public void transcriptIsConfirmedAndOpened() throws Exception {
        JsonObject cls = boundChild("13800100032", "六年级4班", "李小南", "13800100033");
        // The transcript row is not created by this test; item 3 of the grid opens the list, and
        // its text must name the pupil.
        gridItem(3, "李小南");
        TranscriptListActivity transcripts = follow(TranscriptListActivity.class);
        RecyclerView list = transcripts.findViewById(R.id.rv_plan_list);
        String text = "李小南期中考试成绩已发布,语文、数学、英语三科。点击查看详情";
        tap(row(list, text), "点击确认");
        waitFor("the confirmation", () -> withText(row(list, text), "已确认") != null);
        // The transcript page is requested for the bound child's stuId.
        assertEquals(cls.get("stuId").getAsString(), lastRequest("menu/getTranscriptPage").get("stuId").getAsString());

        row(list, text).performClick();
        TranscriptDetailActivity detail = follow(TranscriptDetailActivity.class);
        // The title is the pupil's name followed by 成绩详情.
        assertEquals("李小南成绩详情", ((TextView) detail.findViewById(R.id.title_tool_text)).getText().toString());
        String html = page(detail, R.id.web_view);   // the transcript, naming the pupil
        assertTrue(html, html.contains("<h1>李小南 期中考试</h1><p>语文、数学、英语三科</p>"));
    }
}
