/*
 * Exercises the questionnaire screens of the teacher and the parent: releasing from a template,
 * answering, the teacher viewing and editing an answer, per-question pick limits, search and
 * reminders, and closing and reopening. Data is set up over HTTP with post, call and the local
 * json helper. releasedWithParent leaves the teacher's token, the parent's record and the released
 * paper's id in fields for the test that called it. The token cached through UserCacheUtils is
 * switched to the teacher's before teacher screens are opened. Results of picker screens are
 * handed back by hand through Robolectric's receiveResult.
 */
package com.cmcc.amazingclass.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import com.cmcc.amazingclass.question.bean.QuestionBean;
import com.cmcc.amazingclass.question.ui.QuestionSpeciaSelectActivity;
import com.cmcc.amazingclass.question.ui.adapter.QuestionDetailAdapter;
import java.util.List;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.question.ui.CreateQuestionActivity;
import com.cmcc.amazingclass.question.ui.QuestClassListActivity;
import com.cmcc.amazingclass.question.ui.QuestionTemplateDetailActivity;
import com.cmcc.amazingclass.question.ui.QuestionTemplateListActivity;
import com.cmcc.amazingclass.question.ui.TeacherQuestionListActivity;
import com.google.gson.JsonObject;

import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.question.ui.ParentQuestionDetailActivity;
import com.cmcc.amazingclass.question.ui.ParentQuestionListAcitivty;
import com.cmcc.amazingclass.question.ui.TeacherEditQuestionActivity;
import com.cmcc.amazingclass.question.ui.TeacherQuestionDetailActivity;
import com.cmcc.amazingclass.question.ui.TeacherQuestionSubmiatActivity;
import com.google.gson.JsonParser;
import com.velradex.core.common.BaseConstant;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** From the questionnaire list a teacher picks a template, looks it over, picks a class and releases it;
 *  the list then shows it. */
public class CreateQuestionTest extends AppTest {

    @Test
    public void templateReleasedToClassShowsInList() throws Exception {
        // The class id returned here is the one the release request must carry in classIdList.
        JsonObject cls = teacherWithClass("13800200001", "四年级一班", "赵一鸣");
        open(TeacherQuestionListActivity.class).findViewById(R.id.btn_add).performClick();
        QuestionTemplateListActivity templates = follow(QuestionTemplateListActivity.class);
        row(templates.getWindow().getDecorView(), "家庭阅读情况调查").performClick();
        QuestionTemplateDetailActivity preview = follow(QuestionTemplateDetailActivity.class);
        // The preview must list the template's first question; row fails the test if it is absent.
        row(preview.getWindow().getDecorView(), "1.孩子每天在家阅读多长时间？（单选）");
        preview.findViewById(R.id.btn_next).performClick();
        CreateQuestionActivity create = follow(CreateQuestionActivity.class);

        tap(create.getWindow().getDecorView(), "发布");                  // no class yet
        expectToast("请选择班级");
        create.findViewById(R.id.btn_select_class).performClick();
        // Robolectric only records the intent the screen launched, so the class list is opened
        // from that intent by hand.
        Intent request = started();
        assertStarted(QuestClassListActivity.class, request);
        QuestClassListActivity classes = open(request);
        row(classes.getWindow().getDecorView(), "四年级一班").performClick();
        tap(classes.getWindow().getDecorView(), "完成");
        // The class list's result is handed back to the create screen with the original request
        // intent, as the system would on return.
        shadowOf(create).receiveResult(request, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        Switch deadline = create.findViewById(R.id.switch_finish_time);
        deadline.setChecked(true);                                      // a deadline asked for but not picked
        tap(create.getWindow().getDecorView(), "发布");
        expectToast("请选择结束时间");
        // With the deadline off, the release goes on without an end time and reaches the
        // confirmation dialog.
        deadline.setChecked(false);
        tap(create.getWindow().getDecorView(), "发布");
        // The release is sent only after the confirmation dialog is accepted; the list then opens.
        confirm(create);

        TeacherQuestionListActivity list = follow(TeacherQuestionListActivity.class);
        JsonObject sent = lastRequest("student/paper/release");
        assertEquals(cls.get("id").getAsInt(), sent.getAsJsonArray("classIdList").get(0).getAsInt());
        assertEquals("家庭阅读情况调查", sent.getAsJsonObject("templatePaper").get("name").getAsString());
        row(list.getWindow().getDecorView(), "家庭阅读情况调查");
    }

    /** A parent of the class answers the single, multiple, text and special questions (a pick of classmates,
     *  several texts); the teacher's submit list shows the answer. */
    @Test
    public void aParentAnswersAndTheTeacherSeesIt() throws Exception {
        JsonObject cls = releasedWithParent("13800200011", "五年级一班", "林小雨");
        Intent toList = new Intent(RuntimeEnvironment.getApplication(), ParentQuestionListAcitivty.class)
                .putExtra("key_class_id", cls.get("id").getAsInt()).putExtra("key_student_id", cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsInt());
        lunchSurvey(teacher, cls);   // a later one: listed first
        ParentQuestionListAcitivty list = open(toList);
        View reading = row(list.getWindow().getDecorView(), "您有一份\"家庭阅读情况调查\"待填写，截止时间" + DEADLINE);
        assertEquals(1, ((RecyclerView) reading.getParent()).getChildAdapterPosition(reading));
        tap(reading, "填写报告");
        ParentQuestionDetailActivity paper = follow(ParentQuestionDetailActivity.class);
        RecyclerView questions = paper.findViewById(R.id.rv_question_detail);
        waitFor("the submit button", () -> {   // the list's end, once the paper has come
            // The button exists only once its row is laid out, so each poll scrolls to the last
            // item; Math.max keeps the position at 0 while the adapter is still empty.
            questions.scrollToPosition(Math.max(0, questions.getAdapter().getItemCount() - 1));
            return paper.findViewById(R.id.btn_complete) != null;
        });
        paper.findViewById(R.id.btn_complete).performClick();           // nothing answered: the first required question is marked
        waitFor("the mark", () -> question(questions, "孩子每天在家阅读多长时间？").findViewById(R.id.tv_un_answer).isShown());
        // An unanswered required question stops the flow before the confirmation dialog appears.
        assertNull(paper.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName()));
        tap(question(questions, "孩子每天在家阅读多长时间？"), "半小时到一小时");
        tap(question(questions, "孩子喜欢读哪些书？"), "童话");
        // Two picks in the multiple-choice question.
        tap(question(questions, "孩子喜欢读哪些书？"), "科普");
        ((EditText) question(questions, "对班级阅读活动的建议").findViewById(R.id.et_answer)).setText("多组织读书会");
        // tv_select_result opens the classmate picker; like the class list, its result is
        // delivered by hand below.
        question(questions, "本周班里的阅读之星是谁？").findViewById(R.id.tv_select_result).performClick();
        Intent request = started();
        QuestionSpeciaSelectActivity pick = open(request);
        tap(pick.getWindow().getDecorView(), "林小雨");
        pick.findViewById(R.id.btn_next).performClick();
        shadowOf(paper).receiveResult(request, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        RecyclerView texts = question(questions, "写给孩子的读书寄语").findViewById(R.id.rv_dialogues);
        // Waits for two text rows in the question before filling the second one.
        waitFor("both texts", () -> texts.getChildCount() == 2);
        ((EditText) texts.getChildAt(1).findViewById(R.id.et_answer)).setText("假期多读历史");
        waitFor("the submit button", () -> {   // the list's end, once the paper has come
            questions.scrollToPosition(Math.max(0, questions.getAdapter().getItemCount() - 1));
            return paper.findViewById(R.id.btn_complete) != null;
        });
        // The count of submits received so far is the baseline, so the wait below sees only the
        // new request.
        int sent = StubServer.received("student/paper/submit").size();
        paper.findViewById(R.id.btn_complete).performClick();
        confirm(paper);
        waitFor("the answers", () -> StubServer.received("student/paper/submit").size() > sent);
        assertEquals(6, lastRequest("student/paper/submit").getAsJsonArray("selectList").size());
        // Reopening the list shows the questionnaire as 已提交.
        row(((ParentQuestionListAcitivty) open(toList)).getWindow().getDecorView(), "已提交");

        UserCacheUtils.cacheToken(teacher);   // the teacher's submit list has the answer, as the parent gave it
        TeacherEditQuestionActivity answer = openAnswer(lastRequest("student/paper/submit").get("studentPaperParentId").getAsInt());
        RecyclerView shown = answer.findViewById(R.id.rv_question_detail);
        assertEquals("多组织读书会", ((EditText) question(shown, "对班级阅读活动的建议").findViewById(R.id.et_answer)).getText().toString());
        assertEquals("林小雨", ((TextView) question(shown, "本周班里的阅读之星是谁？").findViewById(R.id.tv_select_result)).getText().toString());
        // At data index 0, the single-choice question, the option at index 1 carries status 1,
        // marking it chosen.
        assertEquals(1, ((QuestionDetailAdapter) shown.getAdapter()).getData().get(0).getSelectList().get(1).getStatus());
        RecyclerView given = question(shown, "写给孩子的读书寄语").findViewById(R.id.rv_dialogues);
        assertEquals("假期多读历史", ((EditText) given.getChildAt(1).findViewById(R.id.et_answer)).getText().toString());
    }

    /** The teacher opens a parent's answer, edits the single choice and saves; the answer then holds it. */
    @Test
    public void theTeacherEditsAnAnswer() throws Exception {
        JsonObject cls = releasedWithParent("13800200031", "三年级一班", "宋小川");
        // The answer is built as JSON and submitted straight to the server with the parent's
        // token, using paperId from releasedWithParent instead of the parent screens.
        JsonObject answer = new JsonParser().parse("{\"studentPaperParentId\": " + paperId + ", \"selectList\": [{\"id\": 11, \"type\": 1, \"status\": 1}, {\"id\": 21, \"type\": 1, \"status\": 1}]}").getAsJsonObject();
        json(parent.get("jwtToken").getAsString(), "student/paper/submit.json", answer);
        UserCacheUtils.cacheToken(teacher);
        TeacherEditQuestionActivity edit = openAnswer(paperId);
        Toolbar bar = edit.findViewById(R.id.title_tool_bar);
        // The edit item shows up in the menu only after the answer loads.
        waitFor("the edit menu", () -> bar.getMenu().findItem(R.id.edit_question) != null);
        // This first use of edit_question turns on editing; the second use, after the new pick,
        // saves.
        bar.getMenu().performIdentifierAction(R.id.edit_question, 0);
        tap(question(edit.findViewById(R.id.rv_question_detail), "孩子每天在家阅读多长时间？"), "一小时以上");
        // Baseline count, so the wait sees only the save's request.
        int edits = StubServer.received("student/paper/edit").size();
        bar.getMenu().performIdentifierAction(R.id.edit_question, 0);
        waitFor("the edit", () -> StubServer.received("student/paper/edit").size() > edits);
        TeacherEditQuestionActivity again = openAnswer(paperId);
        RecyclerView shown = again.findViewById(R.id.rv_question_detail);
        waitFor("the answer", () -> shown.getAdapter().getItemCount() > 2);
        List<QuestionBean.QuestionListBean.SelectListBean> single = ((QuestionDetailAdapter) shown.getAdapter()).getData().get(0).getSelectList();
        // After the edit, the single choice has moved: option 0 is no longer picked and option 2
        // is.
        assertEquals(0, single.get(0).getStatus());
        assertEquals(1, single.get(2).getStatus());
    }

    /** A parent's picks in each multiple-choice question stop at that question's own limit, also in a row the
     *  list reused from a question with another limit. */
    @Test
    public void eachMultipleChoiceTakesItsOwnNumberOfPicks() throws Exception {
        JsonObject cls = releasedWithParent("13800200051", "一年级二班", "周小米");
        StringBuilder asked = new StringBuilder();
        for (int i = 1; i <= 8; i++)   // the first four take two picks, the others one
            asked.append(String.format("%s{\"id\": %d, \"name\": \"第%d题\", \"type\": 2, \"maxSelect\": %d, \"selectList\": "
                    + "[{\"type\": 1, \"content\": \"甲\"}, {\"type\": 1, \"content\": \"乙\"}, {\"type\": 1, \"content\": \"丙\"}]}", i > 1 ? ", " : "", 100 + i, i, i <= 4 ? 2 : 1));
        JsonObject release = new JsonObject();
        // A one-element array holding the class id.
        release.add("classIdList", new JsonParser().parse("[" + cls.get("id") + "]"));
        release.add("templatePaper", new JsonParser().parse("{\"name\": \"兴趣班调查\", \"questionList\": [" + asked + "]}"));
        release.addProperty("endTime", DEADLINE);
        json(teacher, "student/paper/release.json", release);
        ParentQuestionListAcitivty list = open(new Intent(RuntimeEnvironment.getApplication(), ParentQuestionListAcitivty.class)
                .putExtra("key_class_id", cls.get("id").getAsInt()).putExtra("key_student_id", cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsInt()));
        tap(row(list.getWindow().getDecorView(), "您有一份\"兴趣班调查\"待填写，截止时间" + DEADLINE), "填写报告");
        RecyclerView questions = follow(ParentQuestionDetailActivity.class).findViewById(R.id.rv_question_detail);
        for (int i = 1; i < 8; i++) question(questions, "第" + i + "题");   // read down the list: its rows are reused
        View last = question(questions, "第8题");
        // The eighth question allows one pick, so tapping 乙 after 甲 must be refused. Data index 7
        // is that question, so 甲 keeps status 1, 乙 stays 0, and the limit's toast appears.
        tap(last, "甲");
        tap(last, "乙");
        List<QuestionBean.QuestionListBean.SelectListBean> picks = ((QuestionDetailAdapter) questions.getAdapter()).getData().get(7).getSelectList();
        assertEquals(1, picks.get(0).getStatus());
        assertEquals(0, picks.get(1).getStatus());
        expectToast("最多选择1个选项");
    }

    /** A deadline as CreateQuestionActivity sends it: text. */
    private static final String DEADLINE = "2099-12-25 01:29";

    /** An empty questionnaire 午餐满意度调查 released by the teacher (token) to the class, with the deadline. */
    private static void lunchSurvey(String token, JsonObject cls) throws IOException {
        JsonObject release = new JsonObject();
        release.add("classIdList", new JsonParser().parse("[" + cls.get("id") + "]"));
        // An empty questionList, so the questionnaire only adds a second, newer row.
        release.add("templatePaper", new JsonParser().parse("{\"name\": \"午餐满意度调查\", \"questionList\": []}"));
        release.addProperty("endTime", DEADLINE);
        json(token, "student/paper/release.json", release);
    }

    /** The teacher's search narrows the list to the questionnaire named; its submit list reminds the parents
     *  who have not answered. */
    @Test
    public void searchedAndReminded() throws Exception {
        JsonObject cls = releasedWithParent("13800200041", "二年级一班", "孟小天");
        lunchSurvey(teacher, cls);
        UserCacheUtils.cacheToken(teacher);
        TeacherQuestionListActivity list = open(TeacherQuestionListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_question_list);
        waitFor("both questionnaires", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals(0, rows.getChildAdapterPosition(row(rows, "午餐满意度调查")));   // newest first
        ((EditText) list.findViewById(R.id.et_search)).setText("阅读");
        waitFor("the one searched", () -> rows.getAdapter().getItemCount() == 1 && withText(rows, "午餐满意度调查") == null);
        View found = row(list.getWindow().getDecorView(), "家庭阅读情况调查");
        // The total count shows /1, for the one parent bound to the class.
        assertEquals("/1", ((TextView) found.findViewById(R.id.tv_check_total)).getText().toString());
        found.findViewById(R.id.btn_submit_status).performClick();
        TeacherQuestionSubmiatActivity submits = follow(TeacherQuestionSubmiatActivity.class);
        row(submits.getWindow().getDecorView(), "孟小天的家长");
        View remind = submits.findViewById(R.id.btn_remind);
        remind.performClick();
        // The reminder button is disabled once the reminder has gone out.
        waitFor("the reminder", () -> !remind.isEnabled());
        assertEquals(String.valueOf(paperId), lastRequest("student/paper/remind").get("studentPaperId").getAsString());
    }

    /** The teacher closes a released questionnaire from its detail, and opens it again. */
    @Test
    public void aQuestionnaireIsClosedAndOpenedAgain() throws Exception {
        JsonObject cls = teacherWithClass("13800200021", "六年级一班", "何小风");
        // Released with the token teacherWithClass left cached.
        lunchSurvey(UserCacheUtils.getToken(), cls);
        // Two passes, first closing and then opening. Each pass opens the list and the detail
        // anew, and the menu title must show the action due.
        for (String action : new String[]{"关闭问卷", "开启问卷"}) {
            TeacherQuestionListActivity list = open(TeacherQuestionListActivity.class);
            row(list.getWindow().getDecorView(), "午餐满意度调查").performClick();
            TeacherQuestionDetailActivity detail = follow(TeacherQuestionDetailActivity.class);
            Toolbar bar = detail.findViewById(R.id.title_tool_bar);
            waitFor("the menu", () -> action.equals(String.valueOf(bar.getMenu().findItem(R.id.meun_close_question).getTitle())));
            waitFor("the deadline", () -> detail.findViewById(R.id.tv_finish_time) != null && DEADLINE.equals(((TextView) detail.findViewById(R.id.tv_finish_time)).getText().toString()));
            bar.getMenu().performIdentifierAction(R.id.meun_close_question, 0);
            // Runs the main looper's queued work, so the confirmation dialog is attached before it
            // is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // Only closing asks for confirmation; reopening acts at once.
            if (action.equals("关闭问卷"))
                ((AgilityDialog) detail.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName())).getDialog().findViewById(R.id.btn_confirm).performClick();
            waitFor("the detail closes", detail::isFinishing);
        }
        // Each endpoint must be hit exactly once over the two passes.
        assertEquals(1, StubServer.received("student/paper/closePaper").size());
        assertEquals(1, StubServer.received("student/paper/openPaper").size());
    }

    /**
     * Set by releasedWithParent: the teacher's token.
     */
    private String teacher;
    /**
     * Set by releasedWithParent: the parent's account record.
     */
    private JsonObject parent;
    /**
     * Set by releasedWithParent: id of the released paper.
     */
    private int paperId;

    /** A teacher's class of one pupil with the first template released to it and a parent bound to the pupil. */
    private JsonObject releasedWithParent(String phone, String className, String pupil) throws IOException {
        JsonObject cls = teacherWithClass(phone, className, pupil);
        // The token teacherWithClass cached is kept, so the field can restore the teacher's
        // session later.
        teacher = UserCacheUtils.getToken();
        String templateId = post("template/paper/page.json", "token", teacher).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject release = new JsonObject();
        release.add("classIdList", new JsonParser().parse("[" + cls.get("id") + "]"));
        // The template's detail response is sent as the release's templatePaper unchanged.
        release.add("templatePaper", post("template/paper/detail.json", "token", teacher, "id", templateId));
        release.addProperty("endTime", DEADLINE);
        json(teacher, "student/paper/release.json", release);
        // The first search result is taken as the paper just released.
        paperId = post("student/paper/search.json", "token", teacher).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsInt();
        // The parent's phone is the teacher's plus one, e.g. 13800200011 gives 13800200012; the
        // value does not fit in an int, hence Long.
        parent = account(String.valueOf(Long.parseLong(phone) + 1), 2);
        String stuId = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        call(parent, "child/bindChild.json", "stuId", stuId, "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");
        // Caches the parent's token and user id, so the screens opened next act for the parent
        // until a test caches the teacher's token again.
        UserCacheUtils.cacheToken(parent.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(parent.get("userId").getAsString());
        return cls;
    }

    /** The teacher's submit list of the paper, and the first answer opened from it. */
    private TeacherEditQuestionActivity openAnswer(int paper) {
        // The paper id travels in the key_question_template_id extra.
        TeacherQuestionSubmiatActivity submits = open(new Intent(RuntimeEnvironment.getApplication(), TeacherQuestionSubmiatActivity.class)
                .putExtra("key_question_template_id", paper));
        // Taps the first 去查看 found and waits for more than two rows, taken as the answer having
        // loaded.
        tap(submits.getWindow().getDecorView(), "去查看");
        TeacherEditQuestionActivity answer = follow(TeacherEditQuestionActivity.class);
        RecyclerView shown = answer.findViewById(R.id.rv_question_detail);
        waitFor("the answer", () -> shown.getAdapter().getItemCount() > 2);
        return answer;
    }

    /** The row of the question whose title holds the text, scrolled into view. */
    private static View question(RecyclerView questions, String title) {
        QuestionDetailAdapter adapter = (QuestionDetailAdapter) questions.getAdapter();
        waitFor("the questions", () -> !adapter.getData().isEmpty());
        // Names must equal the title exactly. A title that is absent runs past the list's end and
        // throws IndexOutOfBoundsException.
        int at = 0;
        while (!adapter.getData().get(at).getName().equals(title)) at++;
        // Header rows shift adapter positions: with one header, the question at data index 2 sits
        // at position 3.
        int position = at + adapter.getHeaderLayoutCount();
        questions.scrollToPosition(position);
        // Scrolling lays the row out later, so the view holder is polled for.
        waitFor("question \"" + title + "\"", () -> questions.findViewHolderForAdapterPosition(position) != null);
        return questions.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits for the confirmation dialog fragment, found by its class-name tag, then clicks its
     * confirm button.
     */
    private static void confirm(android.support.v4.app.FragmentActivity screen) {
        waitFor("the confirmation", () -> screen.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName()) != null);
        ((AgilityDialog) screen.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName())).getDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /**
     * Sends a JSON body with the token as a query parameter; setDoOutput makes HttpURLConnection
     * send a POST. Any status other than 200 fails the test, and the response stream is closed
     * unread.
     */
    private static void json(String token, String endpoint, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseConstant.BaseUrl + "api/v2/" + endpoint + "?token=" + token).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
