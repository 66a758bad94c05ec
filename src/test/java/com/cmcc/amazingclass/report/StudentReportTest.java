package com.cmcc.amazingclass.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.InteriorWebActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.parent.ui.adapter.HomeMessageAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.cmcc.amazingclass.report.ui.ClassReportActivity;
import com.cmcc.amazingclass.report.ui.ParentReportListActivity;
import com.cmcc.amazingclass.report.ui.ReportListActivity;
import com.cmcc.amazingclass.report.ui.PersonMedalListActivity;
import com.cmcc.amazingclass.report.ui.StudentScoreReportActivity;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.cmcc.amazingclass.report.ui.adapter.MedalDialogAdapter;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.ui.StudentQualityDetailActivity;
import com.cmcc.amazingclass.report.ui.fragment.ClassMedalFragmnet;
import com.cmcc.amazingclass.report.ui.fragment.ClassQualityAppraiseFragment;
import com.cmcc.amazingclass.report.ui.fragment.ReportClassMainParentFragment;
import com.cmcc.amazingclass.report.ui.StudentScoreReportPieChartActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.cmcc.amazingclass.skill.ClassroomTest;
import com.cmcc.amazingclass.skill.ui.dialog.GradeAddNoteDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;

import java.io.InputStreamReader;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A pupil's score file, opened from the skill dialog, totals and lists the scores given, filters by
 *  school term, and its ring opens the scores by skill property; then the class report, the weekly reports, the parent's reports
 *  (reports the stand-in derives from the scores given). */
public class StudentReportTest extends ClassroomTest {

    private StudentSkillNewDialog skills(TeacherRootActivity home) {
        studentRow(home, 0).performClick();
        StudentSkillNewDialog dialog = waitShown(home, StudentSkillNewDialog.class);
        waitFor("the skills", () -> dialog.getDialog().findViewById(R.id.rv_skill_list) != null
                && withText(dialog.getDialog().findViewById(R.id.rv_skill_list), "积极发言") != null);
        return dialog;
    }

    /** The like's picture on a score's row, once loaded. */
    private static Bitmap like(View screen, String skill) {
        ImageView like = row(screen, skill).findViewById(R.id.img_like);
        waitFor("the like's picture", () -> like.getDrawable() instanceof BitmapDrawable);
        return ((BitmapDrawable) like.getDrawable()).getBitmap();
    }

    private static int ground(Bitmap b) {
        return b.getPixel(b.getWidth() / 8, b.getHeight() / 2);
    }

    private static boolean hasWhite(Bitmap b) {
        for (int x = 0; x < b.getWidth(); x++)
            for (int y = 0; y < b.getHeight(); y++)
                if (b.getPixel(x, y) == Color.WHITE) return true;
        return false;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreFileTotalsAndListsTodaysScores() throws Exception {
        teacherWithClass("13800100031", "三年级五班", 1);
        TeacherRootActivity home = classHome();
        for (String skill : new String[]{"积极发言", "作业优秀"}) {
            withText(skills(home).getDialog().findViewById(R.id.rv_skill_list), skill).performClick();
            pass(300);
        }
        StudentSkillNewDialog dialog = skills(home);
        ((TabLayout) dialog.getDialog().findViewById(R.id.tab)).getTabAt(1).select();   // 需要改进
        View[] bad = new View[1];
        waitFor("the skills to improve", () -> (bad[0] = withText(dialog.getDialog().findViewById(R.id.rv_skill_list), "上课讲话")) != null);
        bad[0].performClick();
        pass(300);
        skills(home).getDialog().findViewById(R.id.tv_right_menu).performClick();
        StudentScoreReportActivity report = follow(StudentScoreReportActivity.class);
        View screen = report.getWindow().getDecorView();
        waitFor("the totals", () -> "2".equals(text(screen, R.id.tv_total_score)));
        assertEquals("3", text(screen, R.id.tv_good_score));
        assertEquals("1", text(screen, R.id.tv_bad_score));
        View last = row(screen, "作业优秀");   // newest first
        assertEquals(0, ((RecyclerView) last.getParent()).getChildAdapterPosition(last));
        assertEquals("刚刚", text(row(screen, "作业优秀"), R.id.tv_score_time));   // when it was given
        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        assertNotNull(row(screen, "上课讲话"));

        waitFor("the school terms", () -> org.robolectric.util.ReflectionHelpers.getField(shown(report, com.cmcc.amazingclass.report.ui.fragment.ReprotScoreMainFragment.class), "schoolTermItemBeans") != null);
        report.findViewById(R.id.ll_selector).performClick();   // the filter: the newest school term of the list
        tap(screen, "学期");
        report.findViewById(R.id.btn_submit).performClick();
        waitFor("the term", () -> text(screen, R.id.tv_report_date).endsWith("本学期"));
        long termStart = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-09-01 00:00:00").getTime();
        waitFor("the term's totals asked", () -> lastRequest("report/getStuTotalScore").get("startTime").getAsLong() == termStart);

        report.findViewById(R.id.progress_total_score).performClick();   // the ring: the scores by skill property
        StudentScoreReportPieChartActivity pie = follow(StudentScoreReportPieChartActivity.class);
        PieChart[] shown = new PieChart[1];   // the chart is on screen once the list has data
        waitFor("the slices", () -> (shown[0] = pie.findViewById(R.id.pie_chart)) != null && shown[0].getData() != null
                && shown[0].getData().getDataSet().getEntryCount() == 2);
        PieChart chart = shown[0];
        assertEquals("学习", chart.getData().getDataSet().getEntryForIndex(0).getLabel());
        assertEquals("纪律", chart.getData().getDataSet().getEntryForIndex(1).getLabel());
        assertNotNull(row(pie.getWindow().getDecorView(), "上课讲话"));
        org.robolectric.util.ReflectionHelpers.setStaticField(StudentScoreReportPieChartActivity.class, "pieChartMap", null);   // the app's process ended meanwhile
        assertNotNull(row(open(pie.getIntent()).getWindow().getDecorView(), "上课讲话"));   // the screen comes back as it was
    }

    /** The teacher's own score in the file takes a note and is deleted (the totals drop). */
    @Test
    public void aScoreInTheFileIsNotedThenDeleted() throws Exception {
        teacherWithClass("13800100032", "三年级六班", 1);
        TeacherRootActivity home = classHome();
        withText(skills(home).getDialog().findViewById(R.id.rv_skill_list), "作业优秀").performClick();
        pass(300);
        skills(home).getDialog().findViewById(R.id.tv_right_menu).performClick();
        StudentScoreReportActivity report = follow(StudentScoreReportActivity.class);
        View screen = report.getWindow().getDecorView();
        row(screen, "作业优秀").findViewById(R.id.btn_handler_menu).performClick();
        popup(R.id.add).performClick();
        GradeAddNoteDialog note = waitShown(report, GradeAddNoteDialog.class);
        ((EditText) note.getDialog().findViewById(R.id.et_content)).setText("书写工整");
        note.getDialog().findViewById(R.id.btn_comment).performClick();
        assertNotNull(withText(row(screen, "书写工整"), "作业优秀"));   // the note shows on the score

        row(screen, "作业优秀").findViewById(R.id.btn_handler_menu).performClick();
        popup(R.id.delete).performClick();
        waitFor("the totals without it", () -> "0".equals(text(screen, R.id.tv_total_score)));
        assertEquals(lastRequest("score/addScoreContent").get("scoreId").getAsString(), lastRequest("score/cancelStudentScore").get("scoreId").getAsString());
    }

    /** The score file from the parent's 查看全部: the child's file shows the teacher's scores of today, the child's own and
     *  its group's, and the parent praises them. */
    @Test
    public void parentSeesTheScoreFromSeeAllAndPraisesIt() throws Exception {
        teacherWithClass("13800100033", "三年级七班", 2);
        TeacherRootActivity home = classHome();
        withText(skills(home).getDialog().findViewById(R.id.rv_skill_list), "作业优秀").performClick();
        pass(300);
        String group = post("group/add.json", "token", token, "groupName", "朗读组", "stuId", studentIds.get(0) + "," + studentIds.get(1)).get("id").getAsString();
        for (JsonElement s : new JsonParser().parse(new InputStreamReader(new URL(server + "api/v2/skill/lesson/list.json?token=" + token + "&classId=" + classId).openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("obj"))   // 帮助同学 to the child's group
            if (s.getAsJsonObject().get("skillName").getAsString().equals("帮助同学"))
                post("score/addGroupScore.json", "token", token, "classId", String.valueOf(classId), "groupIds", group, "score", "1", "skillLessonId", s.getAsJsonObject().get("id").getAsString());
        JsonObject parent = account("13900100033", 2);
        call(parent, "child/bindChild.json", "stuId", String.valueOf(studentIds.get(0)), "parentId", parent.get("parentId").getAsString(), "parentType", "妈妈");
        UserCacheUtils.cacheToken(parent.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(parent.get("userId").getAsString());
        UserCacheUtils.cacheParentId(parent.get("parentId").getAsInt());
        ParentRootActivity root = open(ParentRootActivity.class);
        waitFor("the child", () -> withText(root.getWindow().getDecorView(), studentName(0)) != null);
        RecyclerView news = root.findViewById(R.id.rv_parent_msg);   // 消息: 获得新的评价 for the child's score and for its group's
        waitFor("two scores' news", () -> ((HomeMessageAdapter) news.getAdapter()).getData().stream().filter(b -> b.getItemType() == 3).count() == 2);
        root.findViewById(R.id.btn_see_info).performClick();
        StudentScoreReportActivity report = follow(StudentScoreReportActivity.class);
        View screen = report.getWindow().getDecorView();
        waitFor("the total", () -> "3".equals(text(screen, R.id.tv_total_score)));
        Bitmap unliked = like(screen, "作业优秀");   // the like says 点赞: a white word on a grey ground
        assertTrue(hasWhite(unliked));
        int ground = ground(unliked);
        row(screen, "作业优秀").findViewById(R.id.img_like).performClick();
        waitFor("the praise", () -> !StubServer.received("score/praise").isEmpty());
        waitFor("已赞, on another ground", () -> ground(like(screen, "作业优秀")) != ground);
        row(screen, "帮助同学").findViewById(R.id.img_like).performClick();   // the group's score: liked as the child's
        waitFor("the group's score 已赞", () -> ground(like(screen, "帮助同学")) != ground);
        JsonObject page = call(parent, "report/getScorePage.json", "stuId", String.valueOf(studentIds.get(0)), "skillType", "1");
        for (JsonElement s : page.getAsJsonArray("list")) assertEquals(1, s.getAsJsonObject().get("verify").getAsInt());   // praised, for the teacher to see
        page = call(parent, "report/getScorePage.json", "stuId", String.valueOf(studentIds.get(1)), "skillType", "1");
        assertEquals(0, page.getAsJsonArray("list").get(0).getAsJsonObject().get("verify").getAsInt());   // the other member's family has not liked it

        GridView grid = root.findViewById(R.id.operate_gv);   // 智能报告 asks for the child's reports
        grid.performItemClick(grid.getChildAt(6), 6, 6);
        ParentReportListActivity reports = follow(ParentReportListActivity.class);   // the child's report, from today's score
        View report2 = row(reports.getWindow().getDecorView(), studentName(0));
        assertEquals(className, text(report2, R.id.tv_calss_name));
        assertEquals(String.valueOf(studentIds.get(0)), lastRequest("menu/getStudentReportPage").get("stuId").getAsString());
        report2.performClick();
        InteriorWebActivity web = follow(InteriorWebActivity.class);
        assertEquals(studentName(0), text(web.getWindow().getDecorView(), R.id.tv_title_name));
        String html = page(web);   // the child's name, class and points, with the score given
        assertTrue(html, html.contains("<h1>" + studentName(0) + "</h1><p>" + className + " 总分 3 ") && html.contains("<li>作业优秀 2</li><li>帮助同学 1</li>"));
    }

    /** The drawer's 班级周报 lists the report of the class scored today, which opens (a group's score ranks as each member's). */
    @Test
    public void weeklyReportsOpenFromTheDrawer() throws Exception {
        teacherWithClass("13800100035", "三年级九班", 2);
        TeacherRootActivity home = classHome();
        ((android.support.v4.widget.DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(android.support.v4.view.GravityCompat.START, false);
        View drawerClass = row(home.findViewById(R.id.rv_lesson_list), "三年级九班");   // the class's first offered icon
        waitFor("the drawer's class icon", () -> ((ImageView) drawerClass.findViewById(R.id.img_class_icon)).getDrawable() != null);
        withText(skills(home).getDialog().findViewById(R.id.rv_skill_list), "作业优秀").performClick();
        pass(300);
        String group = post("group/add.json", "token", token, "groupName", "朗读组", "stuId", studentIds.get(0) + "," + studentIds.get(1)).get("id").getAsString();
        post("score/addGroupScore.json", "token", token, "classId", String.valueOf(classId), "groupIds", group, "score", "1");   // a point to each member
        home.findViewById(R.id.btn_class_weekly).performClick();
        ReportListActivity list = follow(ReportListActivity.class);
        View report = row(list.getWindow().getDecorView(), "三年级九班");
        waitFor("the class icon", () -> ((ImageView) report.findViewById(R.id.img_class_icon)).getDrawable() != null);
        assertEquals("班级周报", text(report, R.id.tv_name));
        report.performClick();
        InteriorWebActivity web = follow(InteriorWebActivity.class);
        assertEquals("本周班级周报", text(web.getWindow().getDecorView(), R.id.tv_title_name));
        String html = page(web);   // the class's week: its points and its pupils ranked
        assertTrue(html, html.contains("<h1>三年级九班 本周班级周报</h1><p>总分 4 表扬 4 需要改进 0</p><ol><li>" + studentName(0) + " 3</li><li>" + studentName(1) + " 1</li></ol>"));
    }

    /** From the class tile's 班级报告, the pupils are ranked by today's scores (a group's as each member's) and a medal is sent to all;
     *  素养评价 ranks them and opens a pupil's radar; after an earlier one, the medals show on the wall, the later first, and it is taken back. */
    @Test
    public void classReportRanksPupilsAndSendsAMedal() throws Exception {
        teacherWithClass("13800100034", "三年级八班", 2);
        TeacherRootActivity home = classHome();
        studentRow(home, 1).performClick();
        StudentSkillNewDialog dialog = waitShown(home, StudentSkillNewDialog.class);
        waitFor("the skills", () -> dialog.getDialog().findViewById(R.id.rv_skill_list) != null
                && withText(dialog.getDialog().findViewById(R.id.rv_skill_list), "作业优秀") != null);
        withText(dialog.getDialog().findViewById(R.id.rv_skill_list), "作业优秀").performClick();
        pass(300);
        String group = post("group/add.json", "token", token, "groupName", "朗读组", "stuId", studentIds.get(0) + "," + studentIds.get(1)).get("id").getAsString();
        post("score/addGroupScore.json", "token", token, "classId", String.valueOf(classId), "groupIds", group, "score", "1");   // a point to each member
        ((ViewGroup) ((RecyclerView) home.findViewById(R.id.rv_student_list)).getLayoutManager().findViewByPosition(0)).getChildAt(0).performClick();   // the class tile
        StudentSkillNewDialog all = waitShown(home, StudentSkillNewDialog.class);
        all.getDialog().findViewById(R.id.tv_right_menu).performClick();
        ClassReportActivity report = follow(ClassReportActivity.class);
        View screen = waitShown(report, ReportClassMainParentFragment.class).getView();   // 课堂点评 (the other pages list the pupils too)
        assertEquals("1", text(row(screen, studentName(1)), R.id.tv_rank));
        assertEquals("3", text(row(screen, studentName(1)), R.id.tv_total_score));
        assertEquals("1", text(row(screen, studentName(0)), R.id.tv_total_score));

        report.findViewById(R.id.set_student).performClick();   // tick all, then 设置奖章
        ((CompoundButton) report.findViewById(R.id.check_box)).setChecked(true);
        report.findViewById(R.id.set_student).performClick();
        MedalDialog medal = waitShown(report, MedalDialog.class);
        waitFor("the medals", () -> withText(medal.getDialog().getWindow().getDecorView(), "荣誉之星") != null);
        post("medal/send.json", "token", UserCacheUtils.getToken(), "studentIdList", String.valueOf(studentIds.get(1)),   // (an earlier one: 荣誉之星)
                "medalId", String.valueOf(((MedalDialogAdapter) ((RecyclerView) medal.getDialog().findViewById(R.id.medal_rv)).getAdapter()).getData().get(0).id));
        tap(medal.getDialog().getWindow().getDecorView(), "学习之星");   // its row takes the tap: the medal picked
        MedalDialogItemBean picked = ((MedalDialogAdapter) ((RecyclerView) medal.getDialog().findViewById(R.id.medal_rv)).getAdapter()).getData().get(1);
        medal.getDialog().findViewById(R.id.medal_sure).performClick();
        waitFor("the medal sent", () -> StubServer.received("medal/send").size() == 2);   // (after the earlier one)
        assertEquals(studentIds.get(1) + "," + studentIds.get(0), lastRequest("medal/send").get("studentIdList").getAsString());   // both ranked
        assertEquals(String.valueOf(picked.id), lastRequest("medal/send").get("medalId").getAsString());

        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(1, false);   // 素养评价: ranked, a pupil's radar by skill property
        View quality = shown(report, ClassQualityAppraiseFragment.class).getView();
        assertEquals("1", text(row(quality, studentName(1)), R.id.tv_rank));
        row(quality, studentName(1)).performClick();
        StudentQualityDetailActivity radar = follow(StudentQualityDetailActivity.class);
        assertNotNull(row(radar.getWindow().getDecorView(), "学习"));

        ((ViewPager) report.findViewById(R.id.viewPager)).setCurrentItem(2, false);   // 奖章墙: the medals show, and the later is taken back
        View wall = shown(report, ClassMedalFragmnet.class).getView();
        waitFor("the medal on the wall", () -> withText(wall, studentName(1)) != null && "2".equals(text(row(wall, studentName(1)), R.id.tv_medal_one)));
        row(wall, studentName(1)).performClick();
        PersonMedalListActivity medals = follow(PersonMedalListActivity.class);
        View last = row(medals.getWindow().getDecorView(), "学习之星");   // newest first
        assertEquals(0, ((RecyclerView) last.getParent()).getChildAdapterPosition(last));
        last.findViewById(R.id.medal_whitdraw).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor("the medal taken back", () -> withText(medals.getWindow().getDecorView(), "学习之星") == null);
        assertTrue(lastRequest("medal/cancel").get("medalStudentId").getAsInt() > 0);
    }

    /** The page a web screen loaded, as the stand-in serves it. */
    private static String page(InteriorWebActivity web) throws java.io.IOException {
        try (java.io.InputStream in = new java.net.URL(shadowOf((WebView) web.findViewById(R.id.web_message)).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** A view of the pop-up shown over the screen. */
    private static View popup(int id) {
        View[] found = new View[1];
        waitFor("the pop-up", () -> {
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) if ((found[0] = root.findViewById(id)) != null && found[0].isShown()) return true;
            return false;
        });
        return found[0];
    }
}
