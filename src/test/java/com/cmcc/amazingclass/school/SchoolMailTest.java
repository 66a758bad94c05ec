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
}
