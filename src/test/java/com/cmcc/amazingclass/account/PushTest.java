package com.cmcc.amazingclass.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cmcc.amazingclass.common.mqtt.MqttManager;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.common.ui.web.ExteriorWebActivity;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.SplashActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.ui.ParentDakaDetailActivity;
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

/** PUSH: notifications refresh screens and, tapped, open their page; MQTT: messages on member<userId> become events. */
public class PushTest extends AccountAppTest {

    /** A broadcast as the push service sends it to the app's receiver. */
    private static void push(String action, String extra) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(action)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra));
    }

    @Test
    public void notificationRefreshesTeacherHome() throws Exception {
        teacherHome("13800004001");
        int before = requests("class/sidebar");
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"status\":6}");
        waitFor("the sidebar again", () -> requests("class/sidebar") > before);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"status\":4}");   // a kind the home does not show
        pass(300);
        assertEquals(before + 1, requests("class/sidebar"));
    }

    @Test
    public void tappedPageNotificationStartsAppAndOpensItsPage() throws Exception {
        com.blankj.utilcode.util.SPUtils.getInstance().put("is_first", false);
        loggedIn("13800004002", 1);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"status\":100,\"contentId\":31}");
        Intent splash = next();
        assertStarted(SplashActivity.class, splash);
        open(splash);
        pass(3000);
        to(TeacherRootActivity.class);
        Intent page;
        while (!ExteriorWebActivity.class.getName().equals((page = next()).getComponent().getClassName())) { }   // (a nameless teacher is also asked for a name)
        assertEquals("31", lastRequest("push/set/detail").get("pushSetId").getAsString());
        assertTrue(page.getStringExtra("key_url").endsWith("/files/push/31.html"));
    }

    @Test
    public void tappedPunchNotificationOpensTaskForParent() throws Exception {
        loggedIn("13800004003", 2);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED,
                "{\"status\":52,\"linkValue\":\"magicclass://parent/PunchTask/detail?stuId=7&punchTaskId=9\"}");
        assertStarted(ParentDakaDetailActivity.class, next());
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
            MqttClient server = new MqttClient(BaseConstant.BROKER_URL, "test-" + System.nanoTime(), new MemoryPersistence());
            server.connect();
            server.publish(topic, "{\"key\":\"push\",\"extra\":{\"status\":9}}".getBytes("UTF-8"), 1, false);
            server.disconnect();
            waitFor("the member event", () -> !events.members.isEmpty());
            assertEquals(9, events.members.get(0).getExtra().getStatus());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
