package com.cmcc.amazingclass.question;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.question.ui.CreateQuestionActivity;
import com.cmcc.amazingclass.question.ui.QuestClassListActivity;
import com.cmcc.amazingclass.question.ui.QuestionTemplateDetailActivity;
import com.cmcc.amazingclass.question.ui.QuestionTemplateListActivity;
import com.cmcc.amazingclass.question.ui.TeacherQuestionListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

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


}
