package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.work.ui.CommentWorkDetailActivity;
import com.cmcc.amazingclass.work.ui.NotifyDetailActiviaty;
import com.cmcc.amazingclass.work.ui.ReleaseDakaActivity;
import com.cmcc.amazingclass.work.ui.ReleaseDakaChooseActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaDetailActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaListActivity;
import com.cmcc.amazingclass.work.ui.TeacherDakaStatisticsActivity;
import com.cmcc.amazingclass.work.ui.SubmitStatusActivity;
import com.cmcc.amazingclass.work.ui.TeacherNotifyListActivity;
import com.cmcc.amazingclass.work.ui.TeacherStudyPlanListActivity;
import com.cmcc.amazingclass.work.ui.VerifyStatusActivity;
import com.cmcc.amazingclass.work.ui.dialog.CommentWorkDialog;
import com.cmcc.amazingclass.work.ui.fragment.check.UnCheckWorkFragment;
import com.google.gson.JsonObject;

import org.junit.Test;

import stubserver.StubServer;

/** WORK-LISTS, PLAN-REVIEW, NOTICE-STATUS: the teacher's plan and notice lists, what parents handed in or
 *  confirmed, the teacher's comment and reminder. */
public class WorkReviewTest extends WorkTest {

    /** The id of the newest record of the teacher's list at that menu page (getHomeworkPage, getNoticePage). */
    private static String newest(String page) throws Exception {
        JsonObject reply = post("teacher/menu/" + page + ".json", "token", UserCacheUtils.getToken());
        return reply.getAsJsonArray("list").get(0).getAsJsonObject().get("id").getAsString();
    }

    @Test
    public void planAndNoticeListsHoldTheirOwnKind() throws Exception {
        teacher("13800000341", "郑一");
        posted(1, "预习第五课");
        posted(2, "下周一升旗仪式");
        RecyclerView plans = open(TeacherStudyPlanListActivity.class).findViewById(R.id.rv_study_plan_list);
        row(plans, "预习第五课");
        assertNull(withText(plans, "下周一升旗仪式"));
        RecyclerView notices = open(TeacherNotifyListActivity.class).findViewById(R.id.rv_notify_list);
        row(notices, "下周一升旗仪式");
        assertNull(withText(notices, "预习第五课"));
    }

    @Test
    public void aHandedInPlanIsCommented() throws Exception {
        teacher("13800000342", "钱二", "孙三");
        posted(1, "背诵古诗");
        JsonObject parent = account("13800000343", 2);
        call(parent, "homework/parentSubmitAddVoice.json", "id", newest("getHomeworkPage"), "stuId", String.valueOf(students.get(0)), "content", "已背完");

        TeacherStudyPlanListActivity list = open(TeacherStudyPlanListActivity.class);
        View row = row(list.findViewById(R.id.rv_study_plan_list), "背诵古诗");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(R.id.btn_start_status));
        follow(SubmitStatusActivity.class);
        waitText("已提交(1)");
        waitText("未提交(1)");
        waitText("孙三的家长");
        tap("去点评");
        CommentWorkDetailActivity detail = follow(CommentWorkDetailActivity.class);
        waitText("已背完");
        click(detail.findViewById(R.id.btn_send_comment));
        CommentWorkDialog dialog = find(detail.getSupportFragmentManager(), CommentWorkDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.et_content)).setText("背得很熟");
        click(dialog.getDialog().findViewById(R.id.btn_send));
        waitFor("the comment", () -> !StubServer.received("homework/batchMarkParentHomeWork").isEmpty());
        assertEquals("背得很熟", lastRequest("homework/batchMarkParentHomeWork").get("markContent").getAsString());
        waitText("已点评");
    }

    @Test
    public void aNoticeShowsWhoConfirmedAndRemindsTheOthers() throws Exception {
        teacher("13800000344", "周四", "吴五");
        posted(2, "周三春游");
        call(account("13800000345", 2), "homework/parentVerify.json", "id", newest("getNoticePage"), "stuId", String.valueOf(students.get(0)));

        TeacherNotifyListActivity list = open(TeacherNotifyListActivity.class);
        tapRow(list.findViewById(R.id.rv_notify_list), "周三春游");
        NotifyDetailActiviaty detail = follow(NotifyDetailActiviaty.class);
        click(detail.findViewById(R.id.btn_verify));
        VerifyStatusActivity status = follow(VerifyStatusActivity.class);
        waitText("已确认(1)");
        tap("未确认(1)");
        waitText("吴五的家长");
        click(find(status.getSupportFragmentManager(), UnCheckWorkFragment.class).getView().findViewById(R.id.btn_remind));
        expectCustomToast("提醒成功");
        assertEquals(String.valueOf(students.get(1)), lastRequest("homework/remindVerify").get("stuIds").getAsString());
    }

    @Test
    public void aCheckInPostedFromATemplateIsListed() throws Exception {
        teacher("13800000346", "冯六", "陈七");
        ReleaseDakaChooseActivity templates = open(ReleaseDakaChooseActivity.class);
        tapRow(templates.findViewById(R.id.rv), "每日阅读");
        ReleaseDakaActivity form = follow(ReleaseDakaActivity.class);
        chooseWholeClass(form);
        ((Toolbar) form.findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.release, 0);
        shadowOf(Looper.getMainLooper()).idle();
        confirm(form);
        expectCustomToast("发布成功");
        JsonObject sent = lastRequest("punchTask/add");
        assertEquals("每日阅读", sent.get("title").getAsString());
        assertEquals(String.valueOf(classId), sent.get("classIdList").getAsString());
        assertEquals("21", sent.get("period").getAsString());
        assertEquals("0", sent.get("isBonusPoint").getAsString());
        row(open(TeacherDakaListActivity.class).findViewById(R.id.rv), "每日阅读");
    }

    @Test
    public void aCheckInIsEndedThenDeleted() throws Exception {
        teacher("13800000347", "褚八");
        post("punchTask/add.json", "token", UserCacheUtils.getToken(), "title", "每日跳绳", "content", "跳绳一百下", "classIdList", String.valueOf(classId),
                "frequencyType", "1", "frequencyName", "每天", "period", "21", "reminderTime", "18", "isBonusPoint", "0");
        TeacherDakaListActivity list = open(TeacherDakaListActivity.class);
        tapRow(list.findViewById(R.id.rv), "每日跳绳");
        TeacherDakaDetailActivity detail = follow(TeacherDakaDetailActivity.class);
        waitText("进行中");
        click(detail.findViewById(R.id.detail_sta));
        follow(TeacherDakaStatisticsActivity.class);
        waitFor("the statistics", () -> !StubServer.received("punchTask/totalStatistical").isEmpty());
        Toolbar bar = detail.findViewById(R.id.title_tool_bar);
        bar.getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("结束打卡");
        confirm(detail);
        waitText("已结束");
        bar.getMenu().performIdentifierAction(R.id.album_detail_handler, 0);
        tap("删除");
        confirm(detail);
        waitFor("the detail closes", detail::isFinishing);
        assertEquals(1, StubServer.received("punchTask/revoke").size());
    }
}
