/*
 * Exercises the features the parent reaches from the bound child's grid, from content the child's
 * teacher creates through API calls beforehand. One test covers check-ins, with storage failures
 * simulated by swapping the storage client's field through reflection and then putting it back.
 * Others cover medals, the growth timeline with a new family show, the album's message card, and
 * course enrolment. Server-side effects are checked with lastRequest and StubServer.received.
 * Steps that load asynchronously are awaited with waitFor before any assertion. The medal helper
 * reads the teacher's medal ids straight from the server so tests can give real medals.
 */
package com.cmcc.amazingclass.parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.share.BottomShareDialog;
import com.cmcc.amazingclass.common.ui.web.ExteriorWebActivity;
import com.cmcc.amazingclass.common.ui.web.ToCoverShareWebActivity;
import com.cmcc.amazingclass.lesson.ui.MedalTypeListActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.AddNewFamilyShowActivity;
import com.cmcc.amazingclass.parent.ui.AlbumMessageActivity;
import com.cmcc.amazingclass.parent.ui.ChildGrowupActivity;
import com.cmcc.amazingclass.parent.ui.ChildGrowupShareActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
import com.cmcc.amazingclass.parent.ui.ParentBeforeDakaAwardActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaListActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaNoReadMsgActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaRecordListActivity;
import com.cmcc.amazingclass.parent.ui.ParentDakaSuccessShareActivity;
import com.cmcc.amazingclass.parent.ui.ParentMedalTypeShowActivity;
import com.cmcc.amazingclass.parent.ui.ParentReleaseDakaActivity;
import com.cmcc.amazingclass.parent.ui.adapter.ParentMedalTypeShowAdapter;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.parent.ui.SelectCourseActivity;
import com.cmcc.amazingclass.parent.ui.SelectCourseItemDetailActivity;
import com.cmcc.amazingclass.parent.ui.SelectCourseItemListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velradex.core.common.BaseConstant;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/** The features of the 孩子 tab's grid for the bound child, on what the child's teacher made: the check-in tasks (task list,
 *  its award list, detail, check-in, success share, the day's record list, the task's messages); the medal wall, the growth record (the timeline of medals and family shows, a medal's
 *  share image) and posting a family show; the album's messages (the 消息 tab's album card); enrolling in a course (the school's interest
 *  plan → its classes → a class's detail → apply, then listed under 我的选课). */
public class ChildFeaturesTest extends ParentAppTest {


    @Test
    public void dakaCheckInEndsOnTheShareImage() throws Exception {
        // boundChild gives a class whose single student is bound to the parent at the last phone
        // number; the teacher's account sits under "teacher".
        JsonObject cls = boundChild("13800100041", "二年级3班", "冯小雪", "13800100042");
        call(cls.getAsJsonObject("teacher"), "user/edit.json", "userName", "严老师");
        // startTime is the current time, so today lies inside the 7-day task and the detail offers
        // 参与今日打卡; the student list ends with a comma as the endpoint takes it.
        JsonObject task = call(cls.getAsJsonObject("teacher"), "punchTask/add.json", "classIdList", cls.get("classId").getAsString(),
                "stuIdList", cls.get("stuId").getAsString() + ",", "title", "每日阅读", "content", "每天读书20分钟",
                "frequencyType", "1", "period", "7", "startTime", String.valueOf(System.currentTimeMillis()));
        // The number picks the grid entry for the feature: 9 here leads to the check-in list, as
        // the follow on the next line shows.
        gridItem(9, "冯小雪");
        ParentDakaListActivity tasks = follow(ParentDakaListActivity.class);
        tapMenu(tasks.findViewById(R.id.title_tool_bar), R.id.menu_parent_daka_award);
        ParentBeforeDakaAwardActivity awards = follow(ParentBeforeDakaAwardActivity.class);
        // The award list must show 未获得奖状, and the diploma request must have carried this child's
        // stuId, not some other one.
        waitFor("the awards asked for", () -> withText(awards.findViewById(R.id.rv), "未获得奖状") != null
                && cls.get("stuId").getAsString().equals(lastRequest("punchTask/parent/getStudDiplomaPage").get("stuId").getAsString()));
        // Closing the awards returns to the task list still held in tasks, which the rest of the
        // test reuses.
        awards.finish();
        View listed = row((RecyclerView) tasks.findViewById(R.id.rv), "每日阅读");
        assertEquals("严老师", ((TextView) listed.findViewById(R.id.teacher_name)).getText().toString());
        listed.performClick();
        ParentDakaDetailActivity detail = follow(ParentDakaDetailActivity.class);
        TextView join = detail.findViewById(R.id.bottom_status);
        // The detail fills in after its request returns; until then the bottom button does not
        // read 参与今日打卡.
        waitFor("the task", () -> "参与今日打卡".equals(join.getText().toString()));
        join.performClick();

        ParentReleaseDakaActivity checkIn = follow(ParentReleaseDakaActivity.class);
        // Submitting with no text and no photo is refused with a toast.
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        expectToast("没有内容");
        ((EditText) checkIn.findViewById(R.id.et_content_text)).setText("今天读了西游记");
        checkIn.findViewById(R.id.btn_photo).performClick();   // a photo gone from the phone before the post: she is told, and takes it out
        pickPhoto(checkIn);
        // The picker's intent is read off here so that it is not taken for the next screen the
        // test follows.
        started();   // the picker it opened
        // The real client is kept aside so it can be restored once the upload-failure case is
        // done.
        Object storage = ReflectionHelpers.getField(OssManager.getInstance(), "oss");   // storage unreachable: told, not posted
        // Port 1 on the loopback address has nothing listening, so every upload through this
        // client fails.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(checkIn, "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        // The count taken before the submit shows that a failed upload sends no addPunch at all.
        int posted = StubServer.received("punchTask/parent/addPunch").size();
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        expectToast("上传失败");
        assertEquals(posted, StubServer.received("punchTask/parent/addPunch").size());
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", storage);
        // Deleting the picked file makes the next upload fail on the missing photo rather than on
        // the network.
        assertTrue(new File(checkIn.getPhotos().get(0)).delete());
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        expectToast("上传失败");
        // Once the photo is removed the post is text only, so the submit succeeds and opens the
        // success share screen.
        checkIn.findViewById(R.id.btn_delete_photo).performClick();
        tapMenu(checkIn.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        follow(ParentDakaSuccessShareActivity.class).finish();
        waitFor("today's check-in", () -> "更新打卡".equals(join.getText().toString()));   // the detail reloads with it
        GridView days = detail.findViewById(R.id.record_gv);
        // The first cell of the day grid opens that day's record list.
        days.performItemClick(days.getChildAt(0), 0, 0);
        ParentDakaRecordListActivity records = follow(ParentDakaRecordListActivity.class);
        RecyclerView recordRows = records.findViewById(R.id.rv);
        row(recordRows, "今天读了西游记").findViewById(R.id.tv_zan).performClick();
        // The row is looked up again on each poll, since the list may rebind after the like.
        waitFor("the like", () -> withText(row(recordRows, "今天读了西游记"), "1人点赞") != null);
        assertEquals(View.GONE, detail.findViewById(R.id.card_noread_msg).getVisibility());   // no messages yet (her own like is none)
        // The liked record's id is the one the teacher then comments on and likes, so together
        // they make the two messages below.
        String checkedIn = lastRequest("punchTask/parent/saveLike").get("punchStudentRecordId").getAsString();
        call(cls.getAsJsonObject("teacher"), "punchTask/comment.json", "punchStudentRecordId", checkedIn, "content", "读得真认真");
        call(cls.getAsJsonObject("teacher"), "punchTask/like.json", "punchStudentRecordId", checkedIn);
        records.finish();
        detail.finish();
        row((RecyclerView) tasks.findViewById(R.id.rv), "每日阅读").performClick();   // the teacher's comment and like: the detail's news
        ParentDakaDetailActivity again = follow(ParentDakaDetailActivity.class);
        TextView news = again.findViewById(R.id.noread_msg);
        // 2条新消息 counts the teacher's comment and like, with nothing of hers included.
        waitFor("the news", () -> "2条新消息".equals(news.getText().toString()));
        again.findViewById(R.id.card_noread_msg).performClick();
        ParentDakaNoReadMsgActivity messages = follow(ParentDakaNoReadMsgActivity.class);
        View comment = row(messages.findViewById(R.id.rv), "读得真认真");
        assertTrue(((TextView) comment.findViewById(R.id.title)).getText().toString().endsWith("评论了打卡"));
        // The messages are asked for by the task's id as the server returned it at creation.
        assertEquals(task.get("id").getAsString(), lastRequest("punchTask/parent/getNewMessage").get("punchTaskId").getAsString());
        JsonObject sent = lastRequest("punchTask/parent/addPunch");
        assertEquals("今天读了西游记", sent.get("content").getAsString());
        assertEquals(cls.get("stuId").getAsString(), sent.get("stuId").getAsString());

        call(cls.getAsJsonObject("teacher"), "punchTask/stop.json", "punchTaskId", task.get("id").getAsString());   // ended: she never missed a day
        // After the task stops, the award list gains the full-attendance diploma; row is called
        // here only to find it.
        tapMenu(tasks.findViewById(R.id.title_tool_bar), R.id.menu_parent_daka_award);
        row(follow(ParentBeforeDakaAwardActivity.class).findViewById(R.id.rv), "每日阅读全勤奖状");
    }

    @Test
    public void medalWallShowsTheMedalGiven() throws Exception {   // given on the child's family show and honour
        JsonObject cls = boundChild("13800100043", "三年级4班", "褚小石", "13800100044");
        String stuId = cls.get("stuId").getAsString();
        // The parent's own token from the cache posts the family show, and the medal page's first
        // entry gives its id.
        post("familyPerformance/add.json", "token", UserCacheUtils.getToken(), "stuId", stuId, "content", "学会了骑车", "photosUrl", "");
        String show = post("medal/student/page.json", "token", UserCacheUtils.getToken(), "stuId", stuId).getAsJsonArray("list").get(0).getAsJsonObject().get("familyPerformanceId").getAsString();
        call(cls.getAsJsonObject("teacher"), "medal/sendByType.json", "type", "3", "familyPerformanceId", show, "medalId", medal(cls, 0));
        call(cls.getAsJsonObject("teacher"), "teacher/honor/add.json", "stuId", stuId, "honorName", "跳绳比赛一等奖", "honorLevelName", "校级");   // and on an honour the teacher entered
        String honour = post("parent/honor/page.json", "token", UserCacheUtils.getToken(), "stuId", stuId).getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
        call(cls.getAsJsonObject("teacher"), "medal/sendByType.json", "type", "4", "stuHonorId", honour, "medalId", medal(cls, 1));   // a later one, 学习之星
        gridItem(7, "褚小石");
        ParentMedalTypeShowActivity wall = follow(ParentMedalTypeShowActivity.class);
        RecyclerView medals = wall.findViewById(R.id.rv_work_list);
        // Waits until both medals are listed and the first row has been bound with its time view.
        waitFor("the medals", () -> medals.getAdapter().getItemCount() == 2 && medals.getChildAt(0).findViewById(R.id.medal_type_time) != null);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Both medals were given during the test, so the top one's time begins with today's date.
        assertTrue(((TextView) medals.getChildAt(0).findViewById(R.id.medal_type_time)).getText().toString().startsWith(today));
        assertEquals(server + "files/icon/medal_study.png", ((ParentMedalTypeShowAdapter) medals.getAdapter()).getItem(0).photoUrl);   // the latest on top
        medals.getChildAt(0).performClick();
        // The medal's page lists students holding it, and this child must be among them.
        row(follow(MedalTypeListActivity.class).findViewById(R.id.view_pager), "褚小石");   // on the 一星 wall
    }

    @Test
    public void familyShowJoinsTheGrowthTimeline() throws Exception {
        JsonObject cls = boundChild("13800100045", "三年级5班", "卫小河", "13800100046");
        // One medal is given beforehand, so the timeline starts with exactly one item.
        giveMedal(cls);
        // Entry 8 leads to the growth record.
        gridItem(8, "卫小河");
        ChildGrowupActivity growth = follow(ChildGrowupActivity.class);
        RecyclerView timeline = growth.findViewById(R.id.rv_work_list);
        waitFor("the medal", () -> timeline.getAdapter().getItemCount() == 1 && timeline.getChildAt(0).findViewById(R.id.up_share) != null);
        tapMenu(growth.findViewById(R.id.title_tool_bar), R.id.menu_add);

        AddNewFamilyShowActivity show = follow(AddNewFamilyShowActivity.class);
        waitFor("the child", () -> "卫小河".equals(((TextView) show.findViewById(R.id.child_name)).getText().toString()));
        ((EditText) show.findViewById(R.id.input_edit)).setText("周末一起做了蛋糕");
        tapMenu(show.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        // A family show with text but no photo is refused.
        expectToast("请至少选择一张图片");
        tap(show.findViewById(R.id.rv_photos), "添加照片");
        pickPhoto(show);
        tapMenu(show.findViewById(R.id.title_tool_bar), R.id.menu_submit);
        // The add screen finishes itself once the post succeeds.
        waitFor("the family show", show::isFinishing);
        assertEquals(cls.get("stuId").getAsString(), lastRequest("familyPerformance/add").get("stuId").getAsString());
        assertEquals(0, timeline.getChildAdapterPosition(row(timeline, "周末一起做了蛋糕")));   // newest first
        timeline.getChildAt(0).performClick();   // each row opens its page
        // The new show sits at index 0 and opens its page in ExteriorWebActivity.
        assertTrue(page(follow(ExteriorWebActivity.class), R.id.web_message).contains("<h1>家庭表现</h1><p>周末一起做了蛋糕</p>"));
        timeline.getChildAt(1).performClick();
        // The earlier medal moved to index 1 and opens ToCoverShareWebActivity instead.
        assertTrue(page(follow(ToCoverShareWebActivity.class), R.id.web_message).contains("<h1>荣誉之星</h1>"));

        timeline.getChildAt(1).findViewById(R.id.up_share).performClick();   // the medal's
        ChildGrowupShareActivity share = follow(ChildGrowupShareActivity.class);
        // The share button is tapped again on each poll until the share dialog is found by its
        // tag.
        waitFor("the medal's picture to share", () -> { share.findViewById(R.id.share_share).performClick();
            return share.getSupportFragmentManager().findFragmentByTag(BottomShareDialog.class.getName()) != null; });
        // The share screen keeps the medal's image address in showImg, built on the base URL.
        assertEquals(BaseConstant.BaseUrl + "files/icon/medal_honor.png", ReflectionHelpers.getField(share, "showImg"));
    }

    /** The teacher gives the class's student the first medal of the list, as the class report's medal dialog does. */
    private static void giveMedal(JsonObject cls) throws Exception {
        call(cls.getAsJsonObject("teacher"), "medal/send.json", "medalId", medal(cls, 0), "studentIdList", cls.get("stuId").getAsString());
    }

    /**
     * Reads the teacher's medal list straight from the server with the teacher's jwtToken and
     * returns the id of entry n of obj. An n beyond the list's end throws
     * IndexOutOfBoundsException from the array lookup. The reader is closed by the try block
     * whatever happens.
     */
    private static String medal(JsonObject cls, int n) throws Exception {
        String token = cls.getAsJsonObject("teacher").get("jwtToken").getAsString();
        try (InputStreamReader in = new InputStreamReader(new URL(BaseConstant.BaseUrl + "api/v2/medal/list.json?token=" + token).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("obj").get(n).getAsJsonObject().get("id").getAsString();
        }
    }

    @Test
    public void albumCardOpensTheClassAlbumMessages() throws Exception {
        // The teacher posts to the class, likes the post and comments on it; the parent's album
        // card then shows these.
        JsonObject cls = boundChild("13800100047", "四年级3班", "蒋小树", "13800100048");
        JsonObject teacher = cls.getAsJsonObject("teacher");
        call(teacher, "user/edit.json", "userName", "韩老师");
        String post = call(teacher, "dynamic/add.json", "classIdList", cls.get("classId").getAsString() + ",",
                "visible", "1", "content", "春游合影", "files", "").get("id").getAsString();
        call(teacher, "dynamic/praise/upVote.json", "dynamicId", post, "userId", teacher.get("userId").getAsString());   // as the app posts them
        call(teacher, "dynamic/praise/upVote.json", "dynamicId", post, "userId", teacher.get("userId").getAsString());   // (twice: one like)
        call(teacher, "comment/add.json", "dynamicId", post, "content", "玩得开心", "userId", teacher.get("userId").getAsString());
        ParentRootActivity root = open(ParentRootActivity.class);
        // The 班级相册 card is found among the message rows of the root's 消息 list.
        row((RecyclerView) root.findViewById(R.id.rv_parent_msg), "班级相册").performClick();
        AlbumMessageActivity messages = follow(AlbumMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.rv_album_msg);
        // Waits for one item whose album view has been inflated, since getChildAt may still be
        // null while the list loads.
        waitFor("the album post", () -> list.getAdapter().getItemCount() == 1 && list.getChildAt(0) != null && list.getChildAt(0).findViewById(R.id.item_album_msg_view) != null);
        assertEquals("韩老师", ((TextView) list.getChildAt(0).findViewById(R.id.tv_give_names)).getText().toString());   // its like and comment
        // A comment row reads name, " : ", then the content, followed by a trailing space.
        row(list.getChildAt(0).findViewById(R.id.rv_comment_list), "韩老师 : 玩得开心 ");
    }

    @Test
    public void childIsEnrolledInACourse() throws Exception {
        JsonObject cls = boundChild("13800100049", "四年级4班", "沈小云", "13800100050");
        // Entry 10 leads to course enrolment.
        gridItem(10, "沈小云");
        SelectCourseActivity plans = follow(SelectCourseActivity.class);
        // The plan row is found by its title, and its date, child and class are checked next.
        View plan = row((RecyclerView) plans.findViewById(R.id.rv), "秋季兴趣班报名开始了，请为孩子选择课程");
        String date = ((TextView) plan.findViewById(R.id.time)).getText().toString();
        assertTrue(date, date.contains("09月01日"));   // when the school made the plan
        assertEquals("沈小云", ((TextView) plan.findViewById(R.id.stu_name)).getText().toString());   // for the asking child, in its class
        assertEquals("四年级4班", ((TextView) plan.findViewById(R.id.class_name)).getText().toString());
        plan.performClick();
        SelectCourseItemListActivity courses = follow(SelectCourseItemListActivity.class);
        row((RecyclerView) courses.findViewById(R.id.rv), "少儿围棋").performClick();
        SelectCourseItemDetailActivity detail = follow(SelectCourseItemDetailActivity.class);
        TextView apply = detail.findViewById(R.id.bt);
        // The apply button is only tapped once the course has loaded and the button is enabled.
        waitFor("the course", () -> "少儿围棋".equals(((TextView) detail.findViewById(R.id.name)).getText().toString()) && apply.isEnabled());
        assertEquals("科技楼201", ((TextView) detail.findViewById(R.id.location)).getText().toString());
        apply.performClick();
        waitFor("the enrolment", () -> "已报名".equals(apply.getText().toString())
                && "1/20".equals(((TextView) detail.findViewById(R.id.person_number)).getText().toString()));
        // The apply request names the child as studentId.
        assertEquals(cls.get("stuId").getAsString(), lastRequest("interest/plans/classes/apply").get("studentId").getAsString());

        // The plans screen's title-bar item opens 我的选课, reusing SelectCourseItemListActivity.
        tapMenu(plans.findViewById(R.id.title_tool_bar), R.id.common_tv);
        SelectCourseItemListActivity mine = follow(SelectCourseItemListActivity.class);
        View course = row((RecyclerView) mine.findViewById(R.id.rv), "少儿围棋");
        // The listed course shows its weekday and time range.
        assertEquals("周三 16:00-17:00", ((TextView) course.findViewById(R.id.time)).getText().toString());   // the course's time
    }
}
