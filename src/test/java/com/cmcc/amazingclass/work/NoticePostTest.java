package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.work.ui.CreateNotifyActivity;
import com.cmcc.amazingclass.work.ui.dialog.ChooseNotifyModelDialog;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

/** NOTICE-POST: WLF "+" 发布通知 → CreateNotifyActivity, a template's text, the class → batchAdd type 2. */
public class NoticePostTest extends WorkTest {

    @Test
    public void teacherPostsANoticeFromATemplate() throws Exception {
        teacher("13800000311", "王五");
        WorkListFragment tab = workTab();
        click(tab.getView().findViewById(R.id.menu_add));
        tap("发布通知");
        CreateNotifyActivity notice = follow(CreateNotifyActivity.class);
        click(notice.findViewById(R.id.choose_notify_ln));
        tap("放假通知");
        click(find(notice.getSupportFragmentManager(), ChooseNotifyModelDialog.class).getView().findViewById(R.id.sure));
        String template = "各位家长：根据学校安排，放假期间请注意孩子的安全。";
        assertEquals(template, ((EditText) notice.findViewById(R.id.et_content_text)).getText().toString());
        chooseWholeClass(notice);
        click(notice.findViewById(R.id.release));
        assertStarted(TeacherRootActivity.class, started());
        expectCustomToast("发布成功");
        JsonObject sent = lastRequest("homework/batchAdd");
        assertEquals("2", sent.get("type").getAsString());
        assertEquals(template, sent.get("content").getAsString());
        assertEquals(String.valueOf(students.get(0)), sent.get("stuIdList").getAsString());
        assertFalse(sent.has("subjectId"));
        row(tab.getView().findViewById(R.id.rv_work_list), template);
    }

    @Test
    public void aNoticeNeedsAClassAndContent() throws Exception {
        teacher("13800000312", "赵六");
        CreateNotifyActivity notice = open(CreateNotifyActivity.class);
        click(notice.findViewById(R.id.release));
        expectToast("请选择要发布的班级");
        chooseWholeClass(notice);
        ((EditText) notice.findViewById(R.id.et_content_text)).setText("   ");
        click(notice.findViewById(R.id.release));
        expectToast("没有内容");
    }
}
