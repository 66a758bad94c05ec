package com.cmcc.amazingclass.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.ClassSelectActivity;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.message.ui.SchoolMsgActivity;
import com.cmcc.amazingclass.school.ui.EditMailActivity;
import com.cmcc.amazingclass.school.ui.MaillReceiveTeacherActivity;
import com.cmcc.amazingclass.school.ui.ReceiveMailActivity;
import com.cmcc.amazingclass.school.ui.ReceiveMailDetailActivity;
import com.cmcc.amazingclass.school.ui.EditStudentMailActivity;
import com.cmcc.amazingclass.school.ui.StudentReceiveMailDetailActivity;
import com.cmcc.amazingclass.school.ui.SendMailDetailActivitry;
import com.cmcc.amazingclass.school.ui.SendMailActivity;
import com.google.gson.JsonObject;

import static org.robolectric.Shadows.shadowOf;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.ui.CreateSchoolInfoActivity;
import com.cmcc.amazingclass.school.ui.CreateSchoolSubjectActivity;
import com.cmcc.amazingclass.school.ui.CreateSchoolUserSubjectActivity;
import com.cmcc.amazingclass.school.ui.NearbySchoolActivity;
import stubserver.StubServer;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The head writes to all the school's teachers; a teacher finds it as an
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
        call(head, "lesson/addClassLesson.json", "className", "一年级1班", "grade", "1");   // the head's class: a head teacher
        loggedIn("13800000321", 1);

        SchoolDataBean bean = new SchoolDataBean();     // what SchoolMainActivity hands on (getSchoolInfo)
        bean.setId(Integer.parseInt(schoolId));
        bean.setRole(1);
        Bundle extras = new Bundle();
        extras.putSerializable("key_school_bean", bean);
        EditMailActivity write = open(new Intent(RuntimeEnvironment.getApplication(), EditMailActivity.class).putExtras(extras));
        waitFor("the receivers", () -> ((TextView) write.findViewById(R.id.tv_select_num)).getText().toString().contains("2"));
        write.findViewById(R.id.btn_select_receive).performClick();
        MaillReceiveTeacherActivity picker = follow(MaillReceiveTeacherActivity.class);
        android.support.v4.view.ViewPager tabs = picker.findViewById(R.id.view_page);
        row(tabs, "语文(2/2)");   // 按学科: both teach 语文
        tabs.setCurrentItem(1);
        row(tabs, "一年级(1/1)");   // 按年级: the head leads 一年级1班
        tabs.setCurrentItem(2);
        row(tabs, "班主任(1/1)");   // 按班主任
        row(tabs, "非班主任(1/1)");
        picker.finish();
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
        call(teacher, "user/edit.json", "userName", "李老师");
        call(teacher, "school/join.json", "schoolId", schoolId, "subjectId", "1");
        for (com.google.gson.JsonElement r : call(head, "msg/getJoinSchoolPage.json").getAsJsonArray("list"))
            call(head, "school/approval.json", "joinSchoolId", r.getAsJsonObject().get("id").getAsString(), "status", "1");
        call(head, "school/sendMessage.json", "schoolId", schoolId, "content", content, "userIds", teacher.get("userId").getAsString());
        return schoolId;
    }

    /** The teacher finds the head's mail in the school's inbox, confirms it and opens it; the head's
     *  outbox then counts the teacher as one who read and confirmed it, and its detail names the teacher. */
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
        JsonObject teacher = account("13800000324", 1);
        String key = "icon/parent/" + teacher.get("userId").getAsString() + "/1.png";   // 李老师's photo, uploaded as the app uploads it
        java.net.HttpURLConnection put = (java.net.HttpURLConnection) new java.net.URL(server + "amazingclass/" + key).openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (java.io.InputStream png = new java.net.URL(server + "files/icon/head_cat.png").openStream()) { png.transferTo(put.getOutputStream()); }
        assertEquals(200, put.getResponseCode());
        call(teacher, "user/edit.json", "iconUrl", key);

        loggedIn("13800000323", 1);
        row(outbox(schoolId, "下周一升旗仪式请着正装", "1").getWindow().getDecorView(), "下周一升旗仪式请着正装").performClick();
        SendMailDetailActivitry sent = follow(SendMailDetailActivitry.class);
        row(sent.getWindow().getDecorView(), "已查看(1)");
        View li = row(sent.getWindow().getDecorView(), "李老师");
        waitFor("李老师's photo", () -> ((ImageView) li.findViewById(R.id.img_user_head)).getDrawable() != null);
        ((android.support.design.widget.TabLayout) sent.findViewById(R.id.tab_layout)).getTabAt(1).select();
        row(sent.getWindow().getDecorView(), "已确认(1)");
    }

    /** The head's outbox (teachers tab), whose row of the mail counts this many confirmations of one receiver. */
    private SendMailActivity outbox(String schoolId, String content, String confirmed) {
        SchoolDataBean bean = new SchoolDataBean();     // what SchoolMainActivity hands on (getSchoolInfo)
        bean.setId(Integer.parseInt(schoolId));
        bean.setRole(1);
        Bundle extras = new Bundle();
        extras.putSerializable("key_school_bean", bean);
        SendMailActivity outbox = open(new Intent(RuntimeEnvironment.getApplication(), SendMailActivity.class).putExtras(extras));
        View mail = row(outbox.getWindow().getDecorView(), content);
        assertEquals(confirmed + "/1", ((TextView) mail.findViewById(R.id.tv_verify_num)).getText() + "/" + ((TextView) mail.findViewById(R.id.tv_all_num_2)).getText());
        return outbox;
    }

    /** The head finds the mail among the sent ones, reminds the receivers and deletes it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text laid out as on a phone
    public void headRemindsAndDeletesASentMail() throws Exception {
        String mail = "本周五教研活动改到三楼" + "，请各位老师带好教案和听课记录准时参加".repeat(12);   // a long mail: its detail folds it
        String schoolId = mailSent(mail);
        call(account("13800000323", 1), "school/sendMessage.json", "schoolId", schoolId, "content", "下周二全校体检", "userIds", account("13800000324", 1).get("userId").getAsString());
        loggedIn("13800000323", 1);
        SendMailActivity outbox = outbox(schoolId, mail, "0");
        View newer = row(outbox.getWindow().getDecorView(), "下周二全校体检");   // listed first
        assertEquals(0, ((android.support.v7.widget.RecyclerView) newer.getParent()).getChildAdapterPosition(newer));
        row(outbox.getWindow().getDecorView(), mail).performClick();
        SendMailDetailActivitry detail = follow(SendMailDetailActivitry.class);
        folds(detail);
        row(detail.getWindow().getDecorView(), "未查看(1)");     // who has not read it yet
        row(detail.getWindow().getDecorView(), "李老师");
        detail.findViewById(R.id.btn_send_notify).performClick();
        expectToast("一键提醒成功");
        Toolbar bar = detail.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(bar.getMenu().getItem(0).getItemId(), 0);
        android.support.v4.app.DialogFragment[] sure = new android.support.v4.app.DialogFragment[1];
        waitFor("the question", () -> (sure[0] = (android.support.v4.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(com.cmcc.amazingclass.school.ui.dialog.DeteleSendMailDialog.class.getName())) != null && sure[0].getDialog() != null);
        sure[0].getDialog().findViewById(R.id.btn_delete).performClick();
        waitFor("deleted", detail::isFinishing);
        waitFor("the outbox without it", () -> withText(outbox.getWindow().getDecorView(), mail) == null);
    }

    /** A long mail's detail shows 3 lines and 展开, which shows the whole text; 收起 folds it again. */
    private static void folds(android.app.Activity detail) {
        TextView text = detail.findViewById(R.id.tv_content);
        waitFor("3 lines and 展开", () -> text.getLayout() != null && text.getLineCount() == 3 && detail.findViewById(R.id.btn_fold).isShown());
        detail.findViewById(R.id.btn_fold).performClick();
        waitFor("the whole mail", () -> text.getLineCount() > 3);
        detail.findViewById(R.id.btn_fold).performClick();
        waitFor("3 lines again", () -> text.getLineCount() == 3);
    }

    /** Notices to parents and the outbox's parents tab: the head writes to the parents of the school's grades (three
     *  times a week), finds the notice among the sent ones and who has not read it, reminds and withdraws it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)   // text laid out as on a phone
    public void headWritesToParentsThenRemindsAndWithdraws() throws Exception {
        String mail = "周六家长开放日欢迎参加" + "，请家长带孩子九点前到校门口签到".repeat(12);   // a long notice: its detail folds it
        teacherWithClass("13800000325", "一年级8班", "陈小东", "陈小西");
        SchoolDataBean bean = new SchoolDataBean();     // the head's school, as SchoolMainActivity hands it on
        bean.setId(post("user/detail.json", "token", com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken()).get("schoolId").getAsInt());
        bean.setRole(1);
        Bundle extras = new Bundle();
        extras.putSerializable("key_school_bean", bean);
        EditStudentMailActivity write = open(new Intent(RuntimeEnvironment.getApplication(), EditStudentMailActivity.class).putExtras(extras));
        waitFor("the week's quota", () -> "本星期还剩3次发送次数".equals(((TextView) write.findViewById(R.id.tv_sond_num)).getText().toString()));
        waitFor("the receivers", () -> ((TextView) write.findViewById(R.id.tv_select_num)).getText().toString().contains("2"));
        Toolbar bar = write.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(R.id.release, 0);
        expectToast("没有内容不可发布");
        ((EditText) write.findViewById(R.id.et_mail_content)).setText(mail);
        bar.getMenu().performIdentifierAction(R.id.release, 0);
        Intent sent = started();
        assertStarted(SendMailActivity.class, sent);
        assertEquals("1", lastRequest("school/parent/message/send/add").get("gradeIdList").getAsString());
        post("school/parent/message/send/add.json", "token", UserCacheUtils.getToken(), "content", "下周三家长会", "gradeIdList", "1");

        SendMailActivity outbox = open(sent);     // the parents tab
        View newer = row(outbox.getWindow().getDecorView(), "下周三家长会");   // listed first
        assertEquals(0, ((android.support.v7.widget.RecyclerView) newer.getParent()).getChildAdapterPosition(newer));
        outbox.findViewById(R.id.btn_send_mail).performClick();     // the chooser's two buttons tell 老师 from 学生
        View chooser = waitShown(outbox, com.cmcc.amazingclass.school.ui.dialog.SelectMailSendeeDialog.class).getView();
        assertNotEquals(((android.widget.ImageView) chooser.findViewById(R.id.btn_teacher)).getDrawable().getConstantState(),
                ((android.widget.ImageView) chooser.findViewById(R.id.btn_student)).getDrawable().getConstantState());
        chooser.findViewById(R.id.btn_close).performClick();
        row(outbox.getWindow().getDecorView(), mail).performClick();
        StudentReceiveMailDetailActivity detail = follow(StudentReceiveMailDetailActivity.class);
        waitFor("the notice", () -> mail.equals(((TextView) detail.findViewById(R.id.tv_content)).getText().toString()));
        folds(detail);
        row(detail.getWindow().getDecorView(), "未查看(2)");     // who has not read it yet: by grade, class and student
        android.support.v7.widget.RecyclerView unread = detail.findViewById(R.id.rv_class_list);
        tapRow(unread, 1);
        tapRow(unread, 2);
        waitFor("the class's parents", () -> {     // scrolled to once they have come
            unread.scrollToPosition(unread.getAdapter().getItemCount() - 1);
            unread.measure(View.MeasureSpec.makeMeasureSpec(unread.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(unread.getHeight(), View.MeasureSpec.EXACTLY));
            unread.layout(unread.getLeft(), unread.getTop(), unread.getRight(), unread.getBottom());
            return withText(unread, "陈小东的家长") != null;
        });
        detail.findViewById(R.id.btn_hint).performClick();
        waitFor("reminded", () -> "已提醒".equals(((TextView) detail.findViewById(R.id.btn_hint)).getText().toString()));
        Toolbar menu = detail.findViewById(R.id.title_tool_bar);
        menu.getMenu().performIdentifierAction(menu.getMenu().getItem(0).getItemId(), 0);
        android.support.v4.app.DialogFragment[] sure = new android.support.v4.app.DialogFragment[1];
        waitFor("the question", () -> (sure[0] = (android.support.v4.app.DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(com.cmcc.amazingclass.school.ui.dialog.DeteleSendMailDialog.class.getName())) != null && sure[0].getDialog() != null);
        sure[0].getDialog().findViewById(R.id.btn_delete).performClick();
        waitFor("withdrawn", detail::isFinishing);
        waitFor("the outbox without it", () -> withText(outbox.getWindow().getDecorView(), mail) == null);
    }

    /** Creating a school (here, apart from SchoolJoinTest, whose nearby list it would change): a teacher without a school finds the place, picks the school's subjects and a own one;
     *  the school is made with the teacher as its head; the home shows it and its drawer creates a class in it. */
    @Test
    @Config(qualifiers = "w400dp-h1600dp")   // a tall screen: the drawer's list in view
    public void teacherCreatesASchool() throws Exception {
        loggedIn("13800000314", 1);
        post("user/edit.json", "token", UserCacheUtils.getToken(), "userName", "赵老师");
        UserCacheUtils.cacheUserName("赵老师");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.LOCATION_PERMS);
        TeacherRootActivity home = open(TeacherRootActivity.class);
        waitFor("the drawer's join entry", () -> "加入学校".equals(((TextView) home.findViewById(R.id.tv_school_name)).getText().toString()));
        int asked = StubServer.received("school/page").size();
        home.findViewById(R.id.btn_my_school).performClick();
        NearbySchoolActivity nearby = follow(NearbySchoolActivity.class);
        waitFor("the place found", () -> StubServer.received("school/page").size() > asked);     // the schools near where the device is
        nearby.findViewById(R.id.btn_start_create).performClick();
        CreateSchoolInfoActivity info = follow(CreateSchoolInfoActivity.class);
        assertFalse(info.findViewById(R.id.btn_next).isEnabled());   // no school named yet
        ((EditText) info.findViewById(R.id.et_address)).setText("小学");
        android.support.v7.widget.RecyclerView places = info.findViewById(R.id.rv_address);
        waitFor("the places found", () -> places.getAdapter().getItemCount() > 0);
        tapRow(places, 0);
        String name = ((EditText) info.findViewById(R.id.et_school_name)).getText().toString();
        info.findViewById(R.id.btn_next).performClick();
        CreateSchoolSubjectActivity subjects = follow(CreateSchoolSubjectActivity.class);
        row(subjects.findViewById(R.id.rv_subject_list), "语文").performClick();
        row(subjects.findViewById(R.id.rv_subject_list), "数学").performClick();
        subjects.findViewById(R.id.btn_next).performClick();
        CreateSchoolUserSubjectActivity mine = follow(CreateSchoolUserSubjectActivity.class);
        row(mine.findViewById(R.id.rv_subject_list), "数学").performClick();
        mine.findViewById(R.id.btn_join_school).performClick();

        assertStarted(TeacherRootActivity.class, started());   // the home, brought back (singleTask), loads again
        JsonObject sent = lastRequest("school/add");
        assertEquals(name, sent.get("schoolName").getAsString());
        assertEquals("数学", sent.get("teacherSubjectName").getAsString());
        waitFor("the school", () -> name.equals(((TextView) home.findViewById(R.id.tv_school_name)).getText().toString()));
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        tap(home.findViewById(R.id.rv_lesson_list), "创建班级");   // a class created from the drawer, with the new school
        follow(ClassSelectActivity.class);
    }
}
