/*
 * Drives the teacher's class home through the helpers inherited from ClassHomeTest. Most tests
 * first set up a teacher, a class and pupils by posting to the stub server, then open
 * TeacherRootActivity and tap through a button or More menu item. They check both what the screens
 * show and the parameters of the request the stub server recorded for the endpoint involved. Each
 * wait or dialog lookup follows the tap that opens its screen, so moving a step ahead of its tap
 * would find nothing. The invite test reads the saved JPEG files back and decodes them with ZXing,
 * and the medal test switches the cached user to a bound parent partway through.
 */
package com.cmcc.amazingclass.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.share.ShareDialog;
import com.cmcc.amazingclass.common.share.ShareParentDialog;
import com.cmcc.amazingclass.common.share.ShareUtils;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.lesson.ui.ClassCodeActivity;
import com.cmcc.amazingclass.lesson.ui.CommentActivity;
import com.cmcc.amazingclass.lesson.ui.fragment.CommentAllFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.CommentFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.LessonHomeFragment;
import com.cmcc.amazingclass.lesson.ui.fragment.MedalTypeListFragment;
import com.cmcc.amazingclass.lesson.ui.InviteParentActivity;
import com.cmcc.amazingclass.lesson.ui.MedalTypeListActivity;
import com.cmcc.amazingclass.lesson.ui.ScanLoginActivity;
import com.cmcc.amazingclass.lesson.ui.SchoolRequisitionActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentMedalTypeShowActivity;
import com.cmcc.amazingclass.report.ui.ReportListActivity;
import com.cmcc.amazingclass.skill.ui.dialog.StudentRandomDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentRandomResultDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSettingNumDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The class home's random pick and its More menu: invite parents (class code, QR card, requisition, SMS),
 *  invite teachers, scan login, reset scores. */
public class ClassMenuTest extends ClassHomeTest {

    /** The random pick: the number of students → the draw → the server's pick in the result dialog. */
    @Test
    public void randomPicksTheChosenNumber() throws Exception {
        teacherWithSchool("13800350001");
        int classId = addClass("一年级一班");
        for (String s : new String[]{"张三", "李四", "王五"}) addStudent(classId, s, "");   // (no numbers: one number is a single pupil's)
        TeacherRootActivity home = home();
        // Waiting for the last-added pupil's name makes sure the roster has loaded before the
        // random button is tapped.
        waitText(home.findViewById(R.id.lesson_content), "王五");
        home.findViewById(R.id.btn_random_score).performClick();
        StudentSettingNumDialog number = dialog(home, StudentSettingNumDialog.class);
        // One tap on the plus button must show 2, so the count starts at 1; the start button below
        // then asks for two pupils.
        number.getDialog().findViewById(R.id.btn_add).performClick();
        assertEquals("2", ((TextView) number.getDialog().findViewById(R.id.tv_num)).getText().toString());
        number.getDialog().findViewById(R.id.btn_start).performClick();
        dialog(home, StudentRandomDialog.class);
        // Lets 1700 ms pass so the draw's dialog can give way to the result dialog, which is
        // looked up right after.
        pass(1700);
        StudentRandomResultDialog result = dialog(home, StudentRandomResultDialog.class);
        // The result title carries the count in parentheses, so two picks read 随机抽选(2).
        waitFor("two picked", () -> withText(result.getDialog().getWindow().getDecorView(), "随机抽选(2)") != null);
        // The recorded student/random request must carry the chosen count as the string 2 and the
        // open class's id.
        JsonObject sent = lastRequest("student/random");
        assertEquals("2", sent.get("number").getAsString());
        assertEquals(String.valueOf(classId), sent.get("classId").getAsString());
    }

    /** Inviting parents: the class code, how many families are bound, the invite channels: QR card made here, requisition, SMS. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // the saved pictures are drawn, as on a phone
    public void inviteParentsByCodeQrRequisitionAndSms() throws Exception {
        teacherWithSchool("13800350002");
        int classId = addClass("一年级二班");
        addStudent(classId, "张三", "1");
        int li = addStudent(classId, "李四", "2");
        JsonObject parent = account("13800350103", 2);   // 李四's parent is bound
        // With the second pupil's parent bound, one of the class's two families is bound; the
        // progress line below shows this as 1/2.
        call(parent, "child/bindChild.json", "stuId", String.valueOf(li), "parentId", parent.get("userId").getAsString(), "parentType", "爸爸");
        TeacherRootActivity home = home();
        more(home, R.id.action_invite);
        InviteParentActivity invite = next(InviteParentActivity.class);
        // The class code is the class id plus 100000, so a class id of 7 would show 100007; the
        // wait covers the screen loading after it opens.
        waitFor("the class code", () -> String.valueOf(100000 + classId).equals(((TextView) invite.findViewById(R.id.tv_calss_code)).getText().toString()));
        assertEquals("1/2已经关注", ((TextView) invite.findViewById(R.id.tv_invite_pro)).getText().toString());

        // The invite button opens ShareParentDialog for each of the three channels in turn: the QR
        // card, the requisition and SMS.
        invite.findViewById(R.id.btn_invite).performClick();
        dialog(invite, ShareParentDialog.class).getDialog().findViewById(R.id.btn_invite_ewm).performClick();
        ClassCodeActivity card = next(ClassCodeActivity.class);
        assertEquals("班级号：" + (100000 + classId), ((TextView) card.findViewById(R.id.tv_class_code)).getText().toString());
        // Save is tapped only once the QR code has been drawn into the image view as a
        // BitmapDrawable, so that the saved card holds a code to read.
        waitFor("the QR code", () -> ((ImageView) card.findViewById(R.id.img_qr_code)).getDrawable() instanceof BitmapDrawable);
        // The shadow storage is marked mounted and the SD permissions are granted before the save
        // runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CommonConstant.permission.SD_PERMS);
        card.findViewById(R.id.btn_save).performClick();   // the card (QR code, badge, name, code) as a picture
        expectToast("保存成功");
        // Saved pictures are looked up in the public Download directory, named by the class code
        // plus _class.jpg or _requisit.jpg.
        File download = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String code = String.valueOf(100000 + classId);
        // Decoding the saved card must give the same address ShareUtils builds for the class code,
        // so the file has to hold a readable code, not just exist.
        assertEquals(ShareUtils.formatUrlShareParent(code), scanned(new File(download, code + "_class.jpg").getPath()));   // in Download, a scanner reads the class's address

        invite.findViewById(R.id.btn_invite).performClick();
        dialog(invite, ShareParentDialog.class).getDialog().findViewById(R.id.btn_invite_tzd).performClick();
        // Clears the recorded toasts so the first save's 保存成功 cannot satisfy the second check.
        ShadowToast.reset();
        SchoolRequisitionActivity requisition = next(SchoolRequisitionActivity.class);
        waitFor("the QR code", () -> ((ImageView) requisition.findViewById(R.id.img_qr_code)).getDrawable() instanceof BitmapDrawable);
        requisition.findViewById(R.id.btn_save).performClick();   // the QR code as a picture
        expectToast("保存成功");
        assertEquals(ShareUtils.formatUrlShareParent(code), scanned(new File(download, code + "_requisit.jpg").getPath()));

        invite.findViewById(R.id.btn_invite).performClick();
        dialog(invite, ShareParentDialog.class).getDialog().findViewById(R.id.btn_invite_txl).performClick();
        // The address-book option leaves the app with an intent; it must be ACTION_SENDTO, and its
        // sms_body must contain the class code.
        Intent sms = started();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals(true, sms.getStringExtra("sms_body").contains(String.valueOf(100000 + classId)));
    }

    /** The code that a scanner reads in a saved picture. */
    private static String scanned(String file) throws Exception {
        // Reads the whole JPEG into memory and decodes it with BitmapFactory.
        byte[] picture = Files.readAllBytes(Paths.get(file));
        Bitmap b = BitmapFactory.decodeByteArray(picture, 0, picture.length);
        int[] px = new int[b.getWidth() * b.getHeight()];
        // A stride equal to the width fills px row by row, which is the layout RGBLuminanceSource
        // expects.
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the luminance into black and white for MultiFormatReader; decode
        // throws when it finds no code, which fails the calling test.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /** Inviting teachers: the share dialog with the school's invitation. */
    @Test
    public void inviteTeacherOpensTheShareDialog() throws Exception {
        teacherWithSchool("13800350003");
        addClass("一年级三班");
        TeacherRootActivity home = home();
        // Only the opening of ShareDialog from the More menu's invite-teacher item is checked.
        more(home, R.id.action_invite_teacher);
        assertNotNull(dialog(home, ShareDialog.class));
    }

    /** With the camera allowed, the key the scanner reads goes to qrLogin with the class, and the
     *  scanner closes. */
    @Test
    public void scannedKeyLogsIn() throws Exception {
        teacherWithSchool("13800350004");
        int classId = addClass("一年级四班");
        TeacherRootActivity home = home();
        // CAMERA is granted before the scan screen opens, so it starts with the camera allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        more(home, R.id.action_login);
        ScanLoginActivity scan = next(ScanLoginActivity.class);
        // The view's mResultHandler field is read by reflection, and a Result is handed to it
        // directly, which skips the camera.
        ZXingScannerView.ResultHandler scanner = ReflectionHelpers.getField(scan.findViewById(R.id.scan_view), "mResultHandler");
        scanner.handleResult(new Result("login-key-42", null, null, null));
        // Waits until the stub server has recorded a qrLogin request, because the assertions below
        // read it.
        waitFor("the login sent", () -> !stubserver.StubServer.received("qrLogin").isEmpty());
        JsonObject sent = lastRequest("qrLogin");
        assertEquals("login-key-42", sent.get("key").getAsString());
        assertEquals(String.valueOf(classId), sent.get("classId").getAsString());
        // After sending the key, the scan screen must finish by itself.
        waitFor("the scanner closed", scan::isFinishing);
    }

    /** Resetting the scores: after the confirmation the roster's totals are 0. */
    @Test
    public void resetScoreClearsTheTotals() throws Exception {
        teacherWithSchool("13800350005");
        int classId = addClass("一年级五班");
        int stu = addStudent(classId, "张三", "1");
        // The point is added on the server before the home opens, so the roster loads with a total
        // of 3.
        post("score/addStudentScore.json", "token", token, "classId", String.valueOf(classId), "stuId", String.valueOf(stu), "score", "3");
        TeacherRootActivity home = home();
        View roster = home.findViewById(R.id.lesson_content);
        waitText(roster, "3");
        more(home, R.id.action_reset_score);
        // The reset only happens after the AgilityDialog's confirm button is tapped.
        dialog(home, AgilityDialog.class).getDialog().findViewById(R.id.btn_confirm).performClick();
        // Both conditions are needed: the 3 has gone, and the pupil's name is still shown, so an
        // empty or reloading roster does not count as cleared.
        waitFor("the totals cleared", () -> withText(roster, "3") == null && withText(roster, "张三") != null);
        assertEquals(String.valueOf(classId), lastRequest("score/clearTeacherClassScore").get("classId").getAsString());
    }

    /** A parent's like of a good score and confirmation of a bad one reach the teacher: all (news
     *  first), likes, confirmations. */
    @Test
    public void parentsLikesAndConfirmationsShowInComments() throws Exception {
        teacherWithSchool("13800350006");
        int classId = addClass("一年级六班");
        int stu = addStudent(classId, "张三", "1");
        // One good score (2) and one bad score (-1) give the parent one like and one confirmation
        // to send.
        for (String score : new String[]{"2", "-1"})
            post("score/addStudentScore.json", "token", token, "classId", String.valueOf(classId), "stuId", String.valueOf(stu), "score", score);
        JsonObject parent = account("13800350106", 2);
        call(parent, "child/bindChild.json", "stuId", String.valueOf(stu), "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");
        // praise.json is called for every score on the pupil's score page, both the good one and
        // the bad one.
        for (JsonElement s : post("report/getScorePage.json", "token", token, "stuId", String.valueOf(stu)).getAsJsonArray("list"))
            call(parent, "score/praise.json", "scoreId", s.getAsJsonObject().get("id").getAsString());
        TeacherRootActivity home = home();
        waitText(home.findViewById(R.id.lesson_content), "张三");
        // Drains every recorded started activity, so that next() below meets the comment screen
        // rather than an earlier start.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }   // the first-use guide over the roster
        ((Toolbar) waitShown(home, LessonHomeFragment.class).getView().findViewById(R.id.title_tool_bar)).getMenu().performIdentifierAction(R.id.home_comment_read, 0);
        CommentActivity comments = next(CommentActivity.class);
        View all = waitShown(comments, CommentAllFragment.class).getView();
        waitText(all, "以上为最新消息");
        assertEquals("来自王老师老师的评价", ((TextView) waitText(all, "张三的妈妈").getRootView().findViewById(R.id.con_from)).getText().toString());   // the teacher's name is 王老师
        // Each CommentFragment is one tab; key_skill_type 1 marks the likes tab, where the like
        // icon must be visible, while in the other tab it must be gone.
        for (Fragment f : comments.getSupportFragmentManager().getFragments())
            if (f instanceof CommentFragment) {
                View list = f.getView().findViewById(R.id.rv);
                waitText(list, "张三的妈妈");
                boolean likes = f.getArguments().getInt("key_skill_type") == 1;
                assertEquals(likes ? View.VISIBLE : View.GONE, list.findViewById(R.id.con_zan).getVisibility());
            }
    }

    /** The medal's report in the teacher's 班级周报, and a medal on the parent's medal wall, open the
     *  medal's walls by star: those given it once, twice, three times and more. */
    @Test
    public void medalWallsByStar() throws Exception {
        teacherWithSchool("13800350007");
        int classId = addClass("一年级七班");
        int zhang = addStudent(classId, "张三", "1"), li = addStudent(classId, "李四", "2");
        // Fetches the medal list directly over HTTP and takes its second entry.
        JsonObject star = new JsonParser().parse(new InputStreamReader(new URL(server + "api/v2/medal/list.json?token=" + token).openStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonArray("obj").get(1).getAsJsonObject();   // 学习之星
        // The medal goes to both pupils once and then to the first pupil again, so the first holds
        // it twice and the second once.
        for (String to : new String[]{zhang + "," + li, String.valueOf(zhang)})
            post("medal/send.json", "token", token, "medalId", star.get("id").getAsString(), "studentIdList", to);
        // The report list is opened directly; the row is found by the class name.
        ReportListActivity reports = open(new Intent(RuntimeEnvironment.getApplication(), ReportListActivity.class));
        View report = waitText(reports.getWindow().getDecorView(), "一年级七班");
        // The medal's name sits in tv_name of the same row as the class name.
        assertEquals("学习之星", ((TextView) ((View) report.getParent()).findViewById(R.id.tv_name)).getText().toString());
        ((View) report.getParent()).performClick();
        starWalls(follow(MedalTypeListActivity.class));
        JsonObject parent = account("13800350107", 2);
        call(parent, "child/bindChild.json", "stuId", String.valueOf(li), "parentId", parent.get("userId").getAsString(), "parentType", "妈妈");
        // Caching the parent's token and user id makes the following screens load as the parent.
        UserCacheUtils.cacheToken(parent.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(parent.get("userId").getAsString());
        // Opens the wall of the bound second pupil, who holds the medal once.
        ParentMedalTypeShowActivity wall = open(new Intent(RuntimeEnvironment.getApplication(), ParentMedalTypeShowActivity.class).putExtra("key_student_id", li));
        RecyclerView medals = wall.findViewById(R.id.rv_work_list);
        // Waits until the single medal's row is bound, with its time view present, before tapping
        // it.
        waitFor("the medal", () -> medals.getAdapter().getItemCount() == 1 && medals.getChildAt(0).findViewById(R.id.medal_type_time) != null);
        medals.getChildAt(0).performClick();
        starWalls(follow(MedalTypeListActivity.class));
    }

    /**
     * Checks the star tabs. With the first pupil given the medal twice and the second once, the
     * once tab (key_medal_type 1) lists only the second pupil. The twice tab (2) lists only the
     * first pupil. Any other tab must not list the second pupil.
     */
    private void starWalls(MedalTypeListActivity walls) throws Exception {
        int shown = 0;
        for (Fragment f : walls.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof MedalTypeListFragment)) continue;
            shown++;
            View list = f.getView();
            // A null star marks a tab where no pupil is expected by name.
            String star = f.getArguments().getInt("key_medal_type") == 1 ? "李四" : f.getArguments().getInt("key_medal_type") == 2 ? "张三" : null;
            if (star != null) assertEquals("一年级七班", ((TextView) ((View) waitText(list, star).getParent()).findViewById(R.id.tv_class_name)).getText().toString());
            // The pupil that must be absent is the other one on the 1 and 2 tabs; on a null-star
            // tab it is the second pupil.
            assertEquals(null, withText(list, star == null || star.equals("张三") ? "李四" : "张三"));
        }
        // Exactly three MedalTypeListFragments must be found, one per star count.
        assertEquals(3, shown);
    }
}
