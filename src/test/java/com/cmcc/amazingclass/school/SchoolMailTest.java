package com.cmcc.amazingclass.school;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.message.ui.SchoolMsgActivity;
import com.cmcc.amazingclass.school.ui.EditMailActivity;
import com.cmcc.amazingclass.school.ui.ReceiveMailActivity;
import com.cmcc.amazingclass.school.ui.ReceiveMailDetailActivity;
import com.cmcc.amazingclass.school.ui.SendMailDetailActivitry;
import com.cmcc.amazingclass.school.ui.SendMailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** MAIL-TEACHERS and MSG-SCHOOL: the head writes to all the school's teachers; a teacher finds it as an
 *  unread school notice in the message tab and opens it in the school's inbox. */
public class SchoolMailTest extends AppTest {

    @Test
    public void headWritesToTeachersWhoSeeASchoolNotice() throws Exception {
        JsonObject head = account("13800000321", 1);
        JsonObject school = call(head, "school/add.json", "schoolName", "实验二小", "address", "学府路2号", "teacherSubjectName", "语文");
        String schoolId = school.get("id").getAsString();
        JsonObject teacher = account("13800000322", 1);
        call(teacher, "school/join.json", "schoolId", schoolId, "subjectId", "1");
        JsonObject request = call(head, "msg/getJoinSchoolPage.json").getAsJsonArray("list").get(0).getAsJsonObject();
        call(head, "school/approval.json", "joinSchoolId", request.get("id").getAsString(), "status", "1");
        loggedIn("13800000321", 1);

        SchoolDataBean bean = new SchoolDataBean();     // what SchoolMainActivity hands on (getSchoolInfo)
        bean.setId(Integer.parseInt(schoolId));
        bean.setRole(1);
        Bundle extras = new Bundle();
        extras.putSerializable("key_school_bean", bean);
        EditMailActivity write = open(new Intent(RuntimeEnvironment.getApplication(), EditMailActivity.class).putExtras(extras));
        waitFor("the receivers", () -> ((TextView) write.findViewById(R.id.tv_select_num)).getText().toString().contains("2"));
        ((EditText) write.findViewById(R.id.et_mail_content)).setText("周五下午全体教师开会");
        Toolbar bar = write.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(R.id.release, 0);
        assertStarted(SendMailActivity.class, started());
        assertEquals("周五下午全体教师开会", lastRequest("school/sendMessage").get("content").getAsString());

        loggedIn("13800000322", 1);
        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.getWindow().getDecorView(), "消息通知");
        View notices = row(home.getWindow().getDecorView(), "学校通知");
        assertEquals("1", ((TextView) notices.findViewById(R.id.tv_msg_num)).getText().toString());
        notices.performClick();
        SchoolMsgActivity list = follow(SchoolMsgActivity.class);
        row(list.getWindow().getDecorView(), "周五下午全体教师开会").performClick();
        Intent inbox = started();
        assertStarted(ReceiveMailActivity.class, inbox);
        assertEquals(Integer.parseInt(schoolId), inbox.getExtras().getInt("key_school_id"));
    }

    /** A school of a head (13800000323, 张校长) and a verified teacher (13800000324); the head has written to the
     *  teacher as EditMailActivity sends it. Returns the school's id. */
    private static String mailSent(String content) throws Exception {
        JsonObject head = account("13800000323", 1);
        call(head, "user/edit.json", "userName", "张校长");
        String schoolId = call(head, "school/add.json", "schoolName", "实验四小", "address", "学府路4号", "teacherSubjectName", "语文").get("id").getAsString();
        JsonObject teacher = account("13800000324", 1);
        call(teacher, "school/join.json", "schoolId", schoolId, "subjectId", "1");
        for (com.google.gson.JsonElement r : call(head, "msg/getJoinSchoolPage.json").getAsJsonArray("list"))
            call(head, "school/approval.json", "joinSchoolId", r.getAsJsonObject().get("id").getAsString(), "status", "1");
        call(head, "school/sendMessage.json", "schoolId", schoolId, "content", content, "userIds", teacher.get("userId").getAsString());
        return schoolId;
    }

    /** INBOX: the teacher finds the head's mail in the school's inbox, confirms it and opens it. */
    @Test
    public void teacherConfirmsAMailInTheInbox() throws Exception {
        String schoolId = mailSent("下周一升旗仪式请着正装");
        loggedIn("13800000324", 1);
        ReceiveMailActivity inbox = open(new Intent(RuntimeEnvironment.getApplication(), ReceiveMailActivity.class)
                .putExtra("key_school_id", Integer.parseInt(schoolId)));
        View mail = row(inbox.getWindow().getDecorView(), "下周一升旗仪式请着正装");
        assertEquals("张校长", ((TextView) mail.findViewById(R.id.tv_user_name)).getText().toString());
        mail.findViewById(R.id.btn_verify).performClick();
        waitFor("confirmed", () -> "已确认".equals(((TextView) row(inbox.getWindow().getDecorView(), "下周一升旗仪式请着正装")
                .findViewById(R.id.btn_verify)).getText().toString()));
        row(inbox.getWindow().getDecorView(), "下周一升旗仪式请着正装").performClick();
        ReceiveMailDetailActivity detail = follow(ReceiveMailDetailActivity.class);
        assertEquals("已确认", ((TextView) detail.findViewById(R.id.btn_verify)).getText().toString());
    }

    /** OUTBOX: the head finds the mail among the sent ones, reminds the receivers and deletes it. */
    @Test
    public void headRemindsAndDeletesASentMail() throws Exception {
        String schoolId = mailSent("本周五教研活动改到三楼");
        loggedIn("13800000323", 1);
        SchoolDataBean bean = new SchoolDataBean();     // what SchoolMainActivity hands on (getSchoolInfo)
        bean.setId(Integer.parseInt(schoolId));
        bean.setRole(1);
        Bundle extras = new Bundle();
        extras.putSerializable("key_school_bean", bean);
        SendMailActivity outbox = open(new Intent(RuntimeEnvironment.getApplication(), SendMailActivity.class).putExtras(extras));
        row(outbox.getWindow().getDecorView(), "本周五教研活动改到三楼").performClick();
        SendMailDetailActivitry detail = follow(SendMailDetailActivitry.class);
        detail.findViewById(R.id.btn_send_notify).performClick();
        expectToast("一键提醒成功");
        Toolbar bar = detail.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        android.support.v4.app.DialogFragment[] sure = new android.support.v4.app.DialogFragment[1];
        waitFor("the question", () -> (sure[0] = (android.support.v4.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(com.cmcc.amazingclass.school.ui.dialog.DeteleSendMailDialog.class.getName())) != null && sure[0].getDialog() != null);
        sure[0].getDialog().findViewById(R.id.btn_delete).performClick();
        waitFor("deleted", detail::isFinishing);
        waitFor("the outbox without it", () -> withText(outbox.getWindow().getDecorView(), "本周五教研活动改到三楼") == null);
    }
}
