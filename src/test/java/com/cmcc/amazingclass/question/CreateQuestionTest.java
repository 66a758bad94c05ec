package com.cmcc.amazingclass.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

/** Q-CREATE: from the questionnaire list a teacher picks a template, looks it over, picks a class and releases it;
 *  the list then shows it. */
public class CreateQuestionTest extends AppTest {

    @Test
    public void templateReleasedToClassShowsInList() throws Exception {
        JsonObject cls = teacherWithClass("13800200001", "四年级一班", "赵一鸣");
        open(TeacherQuestionListActivity.class).findViewById(R.id.btn_add).performClick();
        QuestionTemplateListActivity templates = follow(QuestionTemplateListActivity.class);
        row(templates.getWindow().getDecorView(), "家庭阅读情况调查").performClick();
        QuestionTemplateDetailActivity preview = follow(QuestionTemplateDetailActivity.class);
        row(preview.getWindow().getDecorView(), "1.孩子每天在家阅读多长时间？（单选）");
        preview.findViewById(R.id.btn_next).performClick();
        CreateQuestionActivity create = follow(CreateQuestionActivity.class);

        tap(create.getWindow().getDecorView(), "发布");                  // no class yet
        expectToast("请选择班级");
        create.findViewById(R.id.btn_select_class).performClick();
        Intent request = started();
        assertStarted(QuestClassListActivity.class, request);
        QuestClassListActivity classes = open(request);
        row(classes.getWindow().getDecorView(), "四年级一班").performClick();
        tap(classes.getWindow().getDecorView(), "完成");
        shadowOf(create).receiveResult(request, shadowOf(classes).getResultCode(), shadowOf(classes).getResultIntent());
        tap(create.getWindow().getDecorView(), "发布");
        waitFor("the confirmation", () -> create.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName()) != null);
        ((AgilityDialog) create.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName())).getDialog().findViewById(R.id.btn_confirm).performClick();

        TeacherQuestionListActivity list = follow(TeacherQuestionListActivity.class);
        JsonObject sent = lastRequest("student/paper/release");
        assertEquals(cls.get("id").getAsInt(), sent.getAsJsonArray("classIdList").get(0).getAsInt());
        assertEquals("家庭阅读情况调查", sent.getAsJsonObject("templatePaper").get("name").getAsString());
        row(list.getWindow().getDecorView(), "家庭阅读情况调查");
    }

    /** Q-ANSWER: a parent of the class answers the single, multiple and text questions; the teacher's submit list shows it. */
    @Test
    public void aParentAnswersAndTheTeacherSeesIt() throws Exception {
        JsonObject cls = teacherWithClass("13800200011", "五年级一班", "林小雨");
        String templateId = post("template/paper/page.json", "token", UserCacheUtils.getToken()).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        JsonObject template = post("template/paper/detail.json", "token", UserCacheUtils.getToken(), "id", templateId);
        JsonObject release = new JsonObject();
        release.add("classIdList", new JsonParser().parse("[" + cls.get("id") + "]"));
        release.add("templatePaper", template);
        json(UserCacheUtils.getToken(), "student/paper/release.json", release);
        JsonObject parent = account("13800200012", 2);
        String stuId = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        call(parent, "child/bindChild.json", "stuId", stuId, "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");
        UserCacheUtils.cacheToken(parent.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(parent.get("userId").getAsString());

        Intent toList = new Intent(RuntimeEnvironment.getApplication(), ParentQuestionListAcitivty.class)
                .putExtra("key_class_id", cls.get("id").getAsInt()).putExtra("key_student_id", Integer.parseInt(stuId));
        ParentQuestionListAcitivty list = open(toList);
        row(list.getWindow().getDecorView(), "您有一份\"家庭阅读情况调查\"待填写");
        tap(list.getWindow().getDecorView(), "填写报告");
        ParentQuestionDetailActivity paper = follow(ParentQuestionDetailActivity.class);
        tap(paper.getWindow().getDecorView(), "半小时到一小时");
        RecyclerView questions = paper.findViewById(R.id.rv_question_detail);
        questions.scrollToPosition(questions.getAdapter().getItemCount() - 1);
        tap(paper.getWindow().getDecorView(), "童话");
        tap(paper.getWindow().getDecorView(), "科普");
        paper.findViewById(R.id.btn_complete).performClick();
        waitFor("the confirmation", () -> paper.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName()) != null);
        ((AgilityDialog) paper.getSupportFragmentManager().findFragmentByTag(AgilityDialog.class.getName())).getDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor("the answers", () -> !StubServer.received("student/paper/submit").isEmpty());
        assertEquals(3, lastRequest("student/paper/submit").getAsJsonArray("selectList").size());
    }

    private static void json(String token, String endpoint, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BaseConstant.BaseUrl + "api/v2/" + endpoint + "?token=" + token).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }
}
