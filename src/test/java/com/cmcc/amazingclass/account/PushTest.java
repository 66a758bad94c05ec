/*
 * Exercises push handling through three routes: broadcasts to the app's own package as the push
 * service sends them, backend actions that make the backend notify the logged-in device, and MQTT
 * messages on the member<userId> topic the app subscribes to. The tests check a notification's
 * text and what tapping it starts, the screen a tapped push leads to, a live count change on an
 * open notice, and MQTT messages surfacing as MemberBean events on the default EventBus. Each path
 * is asynchronous, so the tests wait on visible effects such as request counts or an active
 * subscription before asserting.
 */
package com.cmcc.amazingclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.cmcc.amazingclass.R;

import com.cmcc.amazingclass.common.mqtt.MqttManager;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.common.ui.web.ExteriorWebActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.SplashActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
import com.cmcc.amazingclass.work.ui.NotifyDetailActiviaty;
import com.cmcc.amazingclass.work.ui.TeacherNotifyListActivity;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Notifications refresh screens and, tapped, open their page; MQTT: messages on member<userId> become events. */
public class PushTest extends AccountAppTest {

    /** A broadcast as the push service sends it to the app's receiver. */
    private static void push(String action, String extra) {
        // The intent is limited to the app's package so only its own receiver gets it. The JSON
        // payload goes in JPush's EXTRA_EXTRA field.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    /** The backend's notification to the device the teacher logged in on (a join approved) refreshes the home; tapped,
     *  it starts the app. */
    @Test
    public void notificationRefreshesTeacherHomeAndTappedStartsApp() throws Exception {
        // The head account creates a school here and later approves the teacher's join request.
        JsonObject head = account("13800004005", 1);
        String school = call(head, "school/add.json", "schoolName", "实验三小", "address", "学府路3号").get("id").getAsString();
        // The teacher logs in through the backend with this device's JPush registration id as
        // pushId, so the backend's approval notice is addressed to this device.
        post("loginByCode", "phone", "13800004001", "verifyCode", "1234", "pushId", JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication()));
        TeacherRootActivity home = teacherHome("13800004001");
        call(account("13800004001", 1), "school/join.json", "schoolId", school, "subjectId", "1");
        JsonObject request = call(head, "msg/getJoinSchoolPage.json").getAsJsonArray("list").get(0).getAsJsonObject();
        // Counting sidebar requests before the approval lets the wait detect the refresh that the
        // approval notice triggers.
        int before = requests("class/sidebar");
        call(head, "school/approval.json", "joinSchoolId", request.get("id").getAsString(), "status", "1");
        waitFor("the sidebar again", () -> requests("class/sidebar") > before);
        List<Notification> all = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        Notification shown = all.get(all.size() - 1);   // (after the backend's push set, sent to a device new to it)
        assertEquals("加入学校的申请已通过", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Sending the content intent does what a tap would, and the first activity it starts must
        // be SplashActivity.
        shown.contentIntent.send();
        assertStarted(SplashActivity.class, next());
    }

    @Test
    public void tappedPageNotificationStartsAppAndOpensItsPage() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_first", false);
        loggedIn("13800004002", 1);
        // Status 100 with contentId 31 describes a push page. The id flows through to both the
        // detail request and the page URL checked below.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"status\":100,\"contentId\":31}");
        Intent splash = next();
        assertStarted(SplashActivity.class, splash);
        open(splash);
        // Lets 3000 ms of looper time pass so the splash can move on to the teacher home.
        pass(3000);
        to(TeacherRootActivity.class);
        Intent page;
        while (!ExteriorWebActivity.class.getName().equals((page = next()).getComponent().getClassName())) { }   // (a nameless teacher is also asked for a name)
        assertEquals("31", lastRequest("push/set/detail").get("pushSetId").getAsString());
        // contentId 31 becomes pushSetId 31 in push/set/detail and the path /files/push/31.html in
        // key_url.
        assertTrue(page.getStringExtra("key_url").endsWith("/files/push/31.html"));
    }

    @Test
    public void tappedPunchNotificationOpensTaskForParent() throws Exception {
        loggedIn("13800004003", 2);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"status\":52,\"linkValue\":\"magicclass://parent/PunchTask/detail?stuId=7&punchTaskId=9\"}");
        // Status 52 with a magicclass link opens the parent's task detail directly. The very next
        // started activity is that screen, with no splash before it.
        assertStarted(ParentDakaDetailActivity.class, next());
    }

    /** A parent's confirmation reaches the teacher's open notice as a count message. */
    @Test
    public void confirmationCountsOnTheOpenNotice() throws Exception {
        JsonObject cls = teacherWithClass("13800004006", "一年级3班", "林小溪");
        open(TeacherRootActivity.class);
        // The subscription must be active before anything is posted, or the count message could
        // arrive while nobody is listening.
        waitFor("the member subscription", () -> MqttManager.getInstance().getSubscriptions().containsKey("member" + UserCacheUtils.getUserId()));
        // The notice is created through the backend for this class, and its id is kept for the
        // parent's confirmation.
        String notice = post("homework/batchAdd.json", "token", UserCacheUtils.getToken(), "type", "2", "classIdList", cls.get("id").getAsString(),
                "content", "周五开家长会", "feedBack", "1", "visibleType", "1", "subjectId", "1").get("id").getAsString();
        TeacherNotifyListActivity list = open(TeacherNotifyListActivity.class);
        row(list.getWindow().getDecorView(), "周五开家长会").performClick();
        Intent detail;
        while (!NotifyDetailActiviaty.class.getName().equals((detail = next()).getComponent().getClassName())) { }   // (the home's guide first)
        TextView confirmed = open(detail).findViewById(R.id.tv_verify_num);
        assertEquals("0", confirmed.getText().toString());
        String pupil = cls.getAsJsonArray("students").get(0).getAsJsonObject().get("id").getAsString();
        // A parent account confirms the notice for the class's first student. The open detail
        // screen's count must then go from 0 to 1 without a reload.
        call(account("13800004007", 2), "homework/parentVerify.json", "id", notice, "stuId", pupil);
        waitFor("the count message", () -> "1".equals(confirmed.getText().toString()));
    }

    public static class Events {
        final List<MemberBean> members = new ArrayList<>();

        @Subscribe
        public void on(MemberBean bean) { members.add(bean); }
    }

    @Test
    public void brokerMessageOnMemberTopicBecomesEvent() throws Exception {
        teacherHome("13800004004");
        String topic = "member" + UserCacheUtils.getUserId();
        waitFor("the member subscription", () -> MqttManager.getInstance().getSubscriptions().containsKey(topic));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // A separate Paho client with a client id made unique by System.nanoTime publishes the
            // message, so it does not take over the app's own broker session. Memory persistence
            // keeps it off disk.
            MqttClient server = new MqttClient(BaseConstant.BROKER_URL, "test-" + System.nanoTime(), new MemoryPersistence());
            server.connect();
            // Published at QoS 1 and not retained, so only current subscribers get it. The status
            // 9 inside extra must come out in the event.
            server.publish(topic, "{\"key\":\"push\",\"extra\":{\"status\":9}}".getBytes("UTF-8"), 1, false);
            server.disconnect();
            waitFor("the member event", () -> !events.members.isEmpty());
            assertEquals(9, events.members.get(0).getExtra().getStatus());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
