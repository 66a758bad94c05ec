package com.cmcc.amazingclass.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.web.ExteriorWebActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.lesson.ui.dialog.AppMessageDialog;
import com.cmcc.amazingclass.lesson.ui.dialog.UpgradeClassDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The drawer lists the teacher's classes, picking one shows it and is saved; the school mail dot;
 *  the top message and promotion dialogs; a push's page. */
public class LessonHomeTest extends ClassHomeTest {

    @Test
    public void drawerListsClassesAndSwitchingSavesTheClass() throws Exception {
        teacherWithSchool("13800300001");
        addClass("三年级一班");
        int second = addClass("三年级二班");
        TeacherRootActivity home = home();
        View drawer = home.findViewById(R.id.rv_lesson_list);
        waitText(drawer, "我管理的");
        assertEquals("三年级一班", classTitle(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.school_mail_dot).getVisibility());   // the founder's school guide
        waitText(drawer, "三年级二班").performClick();
        waitFor("the second class", () -> "三年级二班".equals(classTitle(home)));
        waitFor("the pick saved", () -> !stubserver.StubServer.received("user/edit").isEmpty());
        assertEquals(String.valueOf(second), lastRequest("user/edit").get("lastClassId").getAsString());
    }

    @Test
    public void schoolMailShowsTheDot() throws Exception {
        teacherWithSchool("13800300002");
        addClass("四年级一班");
        SPUtils.getInstance().put("key_super_school_manager", false);   // the school guide seen
        TeacherRootActivity before = home();
        waitFor("the mail count", () -> !stubserver.StubServer.received("school/unCheckNum").isEmpty());
        waitFor("no mail dot", () -> before.findViewById(R.id.school_mail_dot).getVisibility() == View.GONE);
        post("school/sendMessage.json", "token", token, "schoolId", String.valueOf(schoolId), "content", "周五开会", "userIds", "1");
        TeacherRootActivity home = home();
        waitFor("the mail dot", () -> home.findViewById(R.id.school_mail_dot).getVisibility() == View.VISIBLE);
    }

    @Test
    public void topMessageThenPromotion() throws Exception {
        teacherWithSchool("13800300003");
        addClass("五年级一班");
        home();   // a home left at once, as when the teacher logs out and in again
        TeacherRootActivity home = home();   // the backend's top message and promotion (data.json)
        pass(3100);   // the upgrade check runs 3 s after start and finds no new version
        AppMessageDialog message = waitShown(home, AppMessageDialog.class);
        waitFor("the message's picture", () -> ((ImageView) message.getDialog().findViewById(R.id.img_advert)).getDrawable() != null);
        message.getDialog().findViewById(R.id.btn_close).performClick();
        assertNotNull(waitShown(home, UpgradeClassDialog.class));
        pass(500);
        assertNull(shown(home, AppMessageDialog.class));   // one top message: the SDK checks once a process
    }

    @Test
    public void pushOpensItsPage() throws Exception {
        teacherWithSchool("13800300004");
        addClass("六年级一班");
        int push = post("push/set/add", "token", token, "linkType", "2", "linkUrl", "http://127.0.0.1/push").get("id").getAsInt();
        open(new Intent(RuntimeEnvironment.getApplication(), TeacherRootActivity.class).putExtra("key_push_setid", push));
        assertStarted(ExteriorWebActivity.class, started());
    }
}
