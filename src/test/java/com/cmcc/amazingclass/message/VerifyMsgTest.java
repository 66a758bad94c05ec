/*
 * Tests the teacher's message centre against StubServer. Each test first builds its data through
 * direct calls under other accounts, then logs a teacher in and walks the screens.
 * schoolWithRequest and bindRequest create the join and bind requests. The tests cover approving a
 * teacher's request to join, showing join requests only to school managers, and approving and
 * ignoring parents' bind requests. They also check that comments, likes and a week review appear
 * under 班级相册动态 and 班级周报 and open the right screen.
 */
package com.cmcc.amazingclass.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.message.ui.ClassAlbumMsgActivity;
import com.cmcc.amazingclass.message.ui.VerifyMsgActivity;
import com.cmcc.amazingclass.message.ui.WeekClassMessageActivity;
import com.cmcc.amazingclass.week.ui.WeekClassReportActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The teacher's tab 消息通知 lists the message kinds with unread badges;
 *  验证消息 opens the requests to approve or ignore. */
public class VerifyMsgTest extends AppTest {

    /** A head of school (the school's creator) logged in here, and a colleague who asked to join. */
    static JsonObject schoolWithRequest(String head, String colleague) throws Exception {
        // Each call runs as the account object passed to it, so the school belongs to the head and
        // the join request comes from the colleague.
        JsonObject manager = account(head, 1);
        call(manager, "user/edit.json", "userName", "张校长");
        JsonObject school = call(manager, "school/add.json", "schoolName", "实验小学", "address", "学府路1号",
                "subjectName", "语文,数学", "teacherSubjectName", "语文");
        JsonObject teacher = account(colleague, 1);
        call(teacher, "user/edit.json", "userName", "李老师");
        // The request row is later expected to show 数学 for this subjectId of 2.
        call(teacher, "school/join.json", "schoolId", school.get("id").getAsString(), "subjectId", "2");
        // Logging the head in last leaves the head's token cached, and the second test reads it
        // back as the approver's.
        loggedIn(head, 1);
        // Callers need the school's id for further joins and manager changes.
        return school;
    }

    @Test
    public void messageTabCountsRequestsAndTheHeadApprovesATeacher() throws Exception {
        schoolWithRequest("13800000301", "13800000302");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.getWindow().getDecorView(), "消息通知");     // the bottom tab
        View verify = row(home.getWindow().getDecorView(), "验证消息");
        // One pending join request gives a badge of 1.
        assertEquals("1", ((TextView) verify.findViewById(R.id.tv_msg_num)).getText().toString());
        assertEquals("李老师申请加入实验小学", ((TextView) verify.findViewById(R.id.tv_msg_content)).getText().toString());
        verify.performClick();

        VerifyMsgActivity screen = follow(VerifyMsgActivity.class);
        tap(screen.getWindow().getDecorView(), "学校");     // the second tab, by its title
        View request = row(screen.getWindow().getDecorView(), "李老师");
        assertEquals("数学", ((TextView) request.findViewById(R.id.tv_subject_name)).getText().toString());
        request.findViewById(R.id.btn_agree).performClick();
        // The button's text turning into 已通过 shows the reply was handled, and the approval must
        // have been sent with status 1.
        waitFor("approved", () -> "已通过".equals(((TextView) request.findViewById(R.id.btn_agree)).getText().toString()));
        assertEquals("1", lastRequest("school/approval").get("status").getAsString());
        // The badge sits in the custom view of tab 1, the school tab, and is expected to hide once
        // nothing there is left unread.
        View badge = ((android.support.design.widget.TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(1)
                .getCustomView().findViewById(R.id.iv_tab_red);
        waitFor("the school badge gone", () -> badge.getVisibility() == View.GONE);
    }

    /** A request to join is for the school's head and managers: a teacher of the school sees it only once a manager. */
    @Test
    public void aTeacherSeesRequestsToJoinOnlyAsAManager() throws Exception {
        JsonObject school = schoolWithRequest("13800291401", "13800291402");   // 李老师 asks to join
        // Read right after schoolWithRequest, the cached token is the head's.
        String head = com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken();
        JsonObject teacher = account("13800291403", 1);
        call(teacher, "user/edit.json", "userName", "周老师");
        call(teacher, "school/join.json", "schoolId", school.get("id").getAsString(), "subjectId", "1");
        // The head approves only the row named 周老师, which leaves 李老师's request pending for the
        // checks below.
        for (com.google.gson.JsonElement r : post("msg/getJoinSchoolPage.json", "token", head).getAsJsonArray("list"))
            if ("周老师".equals(r.getAsJsonObject().get("userName").getAsString()))
                post("school/approval.json", "token", head, "joinSchoolId", r.getAsJsonObject().get("id").getAsString(), "status", "1");
        loggedIn("13800291403", 1);
        // Counting the requests before the screen opens separates this screen's fetch from earlier
        // ones, so the wait below ends only on a new request.
        int asked = stubserver.StubServer.received("msg/getJoinSchoolPage").size();
        VerifyMsgActivity screen = open(VerifyMsgActivity.class);
        tap(screen.getWindow().getDecorView(), "学校");
        waitFor("the school's requests", () -> stubserver.StubServer.received("msg/getJoinSchoolPage").size() > asked);
        // A short extra pause lets the reply be drawn before 李老师 is asserted to be absent.
        pass(500);
        assertNull(withText(screen.getWindow().getDecorView(), "李老师"));

        // After being made a manager, 周老师 opens a fresh screen, which fetches again and is
        // expected to list the pending request with its 通过 button.
        post("school/setManager.json", "token", head, "schoolId", school.get("id").getAsString(), "teacherId", teacher.get("userId").getAsString());
        VerifyMsgActivity again = open(VerifyMsgActivity.class);
        tap(again.getWindow().getDecorView(), "学校");
        View li = row(again.getWindow().getDecorView(), "李老师");
        assertEquals("通过", ((TextView) li.findViewById(R.id.btn_agree)).getText().toString());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) li.getParent()).getChildAdapterPosition(li));   // newest first: 周老师's, asked after, above
    }

    /** A parent (named) who asks to bind the student with the class's teacher. */
    private static void bindRequest(String phone, String name, JsonObject student) throws Exception {
        // Each parent sends the relation 妈妈 and names the student passed in, so both requests
        // below are for the same child.
        JsonObject parent = account(phone, 2);
        call(parent, "user/edit.json", "userName", name);
        call(parent, "child/bindChild.json", "stuId", student.get("id").getAsString(), "parentId", parent.get("parentId").getAsString(), "parentType", "妈妈");
    }

    /** The class's teacher approves one parent's request to bind a child and ignores another's. */
    @Test
    public void teacherApprovesAndIgnoresParentsRequests() throws Exception {
        // The class object holds its students, and the first is 吴小雨, whom both parents ask to
        // bind.
        JsonObject cls = teacherWithClass("13800000303", "一年级5班", "吴小雨");
        JsonObject student = cls.getAsJsonArray("students").get(0).getAsJsonObject();
        bindRequest("13800000304", "吴妈妈", student);
        bindRequest("13800000305", "陌生人", student);
        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.getWindow().getDecorView(), "消息通知");
        row(home.getWindow().getDecorView(), "验证消息").performClick();
        VerifyMsgActivity screen = follow(VerifyMsgActivity.class);
        tap(screen.getWindow().getDecorView(), "班级");     // the first tab, by its title

        View mom = row(screen.getWindow().getDecorView(), "吴妈妈");
        // The hint names the child from the request.
        assertEquals("申请绑定吴小雨", ((TextView) mom.findViewById(R.id.tv_hint)).getText().toString());
        mom.findViewById(R.id.btn_agree).performClick();
        // The row is looked up again inside the wait rather than held, so the check reads
        // whichever view shows 吴妈妈 after the reply.
        waitFor("approved", () -> "已通过".equals(((TextView) row(screen.getWindow().getDecorView(), "吴妈妈").findViewById(R.id.btn_agree)).getText().toString()));
        assertEquals("1", lastRequest("msg/auditJoinClass").get("status").getAsString());
        // Ignoring uses btn_pass, but the result shows on btn_agree, whose text becomes 已忽略.
        row(screen.getWindow().getDecorView(), "陌生人").findViewById(R.id.btn_pass).performClick();
        waitFor("ignored", () -> "已忽略".equals(((TextView) row(screen.getWindow().getDecorView(), "陌生人").findViewById(R.id.btn_agree)).getText().toString()));
    }

    /** A parent's comment on and like of the class circle's post reach the teacher's 班级相册动态 (the teacher's
     *  own reply does not), which opens the post. */
    @Test
    public void commentOnThePostReachesTheAlbumMessages() throws Exception {
        JsonObject cls = teacherWithClass("13800000306", "二年级6班", "郑小可");
        // The post is made with the teacher's token, so the comment and like that follow come from
        // another account.
        JsonObject post = post("dynamic/add.json", "token", com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken(),
                "classIdList", cls.get("id").getAsString(), "visible", "1", "content", "植树节", "files", "");
        JsonObject parent = account("13800000307", 2);
        call(parent, "user/edit.json", "userName", "郑爸爸");
        call(parent, "comment/add.json", "userId", parent.get("userId").getAsString(), "dynamicId", post.get("id").getAsString(), "content", "孩子们真棒");
        call(parent, "dynamic/praise/upVote.json", "dynamicId", post.get("id").getAsString());
        // This is the teacher's own reply, which the message list must leave out.
        post("comment/add.json", "token", com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken(), "dynamicId", post.get("id").getAsString(), "content", "谢谢家长");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.getWindow().getDecorView(), "消息通知");
        android.support.v7.widget.RecyclerView tabs = home.findViewById(R.id.rv_tab_msg);
        // Waiting for at least four kinds makes positions 2 and 3 valid before they are tapped.
        waitFor("the message kinds", () -> tabs.getAdapter().getItemCount() >= 4);
        tapRow(tabs, 2);     // 班级相册动态
        ClassAlbumMsgActivity messages = follow(ClassAlbumMsgActivity.class);
        View comment = row(messages.getWindow().getDecorView(), "孩子们真棒");
        assertEquals("郑爸爸", ((TextView) comment.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(3, ((android.support.v7.widget.RecyclerView) messages.findViewById(R.id.rv_class_album_message)).getAdapter().getItemCount());   // and the like, both unread (a line below them); not the teacher's own reply
        comment.performClick();
        // The album message hands the post's id to the screen it starts.
        assertEquals(post.get("id").getAsInt(), started().getExtras().getInt("key_album_id"));
    }

    /** The week teacher's review of the class reaches its teacher's 班级周报, which opens the class's week report. */
    @Test
    public void weekReviewReachesTheWeekMessages() throws Exception {
        JsonObject cls = teacherWithClass("13800000308", "三年级7班", "冯小林");
        String token = com.cmcc.amazingclass.login.utils.UserCacheUtils.getToken();
        // The teacher creates the skill, and another teacher then uses it to score this class.
        JsonObject skill = post("school/skill/add.json", "token", token, "skillName", "卫生整洁", "skillValue", "2");
        JsonObject reviewer = account("13800000309", 1);
        call(reviewer, "user/edit.json", "userName", "值周褚老师");
        call(reviewer, "class/week/score/record/batchAdd.json", "userId", reviewer.get("userId").getAsString(),
                "classIdList", cls.get("id").getAsString(), "schoolSkillId", skill.get("id").getAsString(), "frequency", "1");
        TeacherRootActivity home = open(TeacherRootActivity.class);
        tap(home.getWindow().getDecorView(), "消息通知");
        android.support.v7.widget.RecyclerView tabs = home.findViewById(R.id.rv_tab_msg);
        waitFor("the message kinds", () -> tabs.getAdapter().getItemCount() >= 4);
        tapRow(tabs, 3);     // 班级周报, which says what happened
        // Position 3's content line sums up the latest review as who reviewed which class.
        assertEquals("值周褚老师评价了三年级7班", ((TextView) tabs.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_msg_content)).getText().toString());
        WeekClassMessageActivity messages = follow(WeekClassMessageActivity.class);
        View review = row(messages.getWindow().getDecorView(), "值周褚老师评价了三年级7班");
        assertEquals("卫生整洁", ((TextView) review.findViewById(R.id.tv_skill_name)).getText().toString());
        review.performClick();
        // Clicking a review starts the week report screen.
        assertEquals(WeekClassReportActivity.class.getName(), started().getComponent().getClassName());
    }
}
