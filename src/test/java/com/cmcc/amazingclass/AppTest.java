package com.cmcc.amazingclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.ui.CommonWebActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.data.protocol.BaseResp;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.eclipse.paho.android.service.MqttService;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/**
 * Ground shared by the app's tests: the backend stand-in, started once per JVM (the app's Retrofit
 * is built once) with the app pointed at it; stored settings cleared before each test; screens
 * opened as the system would and closed after; waits that run the main looper until the stand-in's
 * reply has had its effect.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static String server;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static synchronized void backend() throws IOException {   // before the app is first created: what it reads
        if (server != null) return;                                   // once (the OSS endpoint) names the stand-in
        server = "http://127.0.0.1:" + StubServer.start(0) + "/";
        System.setProperty(BaseConstant.SERVER_PROPERTY, server);
    }

    @Before
    public void backendAndFreshSettings() throws IOException {
        BaseConstant.BaseUrl = server;   // the web bridge may have pointed it elsewhere
        ReflectionHelpers.setStaticField(SPUtils.class, "sInstance", null);   // else it keeps the first test's store
        Application app = RuntimeEnvironment.getApplication();   // the system binds the manifest's MQTT service
        CountDownLatch built = new CountDownLatch(1);   // the app's AsyncTask that builds the storage client at start, with a
        AsyncTask.SERIAL_EXECUTOR.execute(built::countDown);   // stale address, has run (it would replace this one)
        try { built.await(10, TimeUnit.SECONDS); } catch (InterruptedException e) { throw new AssertionError(e); }
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(app, server.substring(0, server.length() - 1),   // stale
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));   // address
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent()));
    }

    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) if (!opened.get(i).get().isDestroyed()) opened.get(i).destroy();
    }

    /** Opens a screen with the intent the app would send; one that clears the task closes the others. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        for (ActivityController<? extends Activity> ac : opened)
            if ((clear || ac.get().isFinishing()) && !ac.get().isDestroyed()) ac.destroy();
        try {
            Class<T> c = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
            opened.add(ac);
            return ac.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app starts, once the reply that leads there has arrived. */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && (next[0].getComponent() == null || !next[0].getComponent().getClassName().endsWith(".GuideTutorialActivity")));   // (the class home's first-use guide, started whenever its list shows, comes when its reply does)
        return next[0];
    }

    protected static void assertStarted(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Opens the next screen the app starts, which must be the one named. */
    protected <T extends Activity> T follow(Class<T> screen) {
        Intent next = started();
        assertStarted(screen, next);
        return open(next);
    }

    /** The page a screen's web view loaded, as the stand-in serves it. */
    protected static String page(Activity screen, int web) throws IOException {
        try (java.io.InputStream in = new URL(shadowOf((android.webkit.WebView) screen.findViewById(web)).getLastLoadedUrl()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The title of the help page a tap on the view opens, once its entry has come (a tap does nothing before). */
    protected static String helpTitle(View v) {
        String[] title = new String[1];
        waitFor("the help page", () -> {
            v.performClick();
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) title[0] = i.getStringExtra(CommonWebActivity.KEY_TITLE);
            return title[0] != null;
        });
        return title[0];
    }

    /** Runs the main looper until the condition holds (30 s at most), so replies from other threads arrive. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Lets time pass as on a device: the main looper's clock and the real one together. */
    protected static void pass(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    protected static void expectToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A finger drawn leftwards across the view, e.g. to the next page of a pager. */
    protected static void swipeLeft(View v) {
        float y = v.getHeight() / 2f, from = v.getWidth() * 0.9f, by = -v.getWidth() * 0.8f;
        long down = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, from + by * i / 10, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, from + by, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The shown fragment (or dialog) of that type, searched through all nested fragment managers. */
    protected static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        return find(screen.getSupportFragmentManager(), type);
    }

    /** The fragment of that type once its view is in place (a dialog's: in the dialog). */
    protected static <T extends Fragment> T waitShown(FragmentActivity screen, Class<T> type) {
        waitFor(type.getSimpleName(), () -> shown(screen, type) != null && shown(screen, type).getView() != null && shown(screen, type).getView().getParent() != null);
        return shown(screen, type);
    }

    protected static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isRemoving()) return type.cast(f);
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), type);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text, under v. */
    protected static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Taps the control showing the text, once it is shown. */
    protected static void tap(View root, String text) {
        View[] found = new View[1];
        waitFor("\"" + text + "\"", () -> (found[0] = withText(root, text)) != null);
        View v = found[0];
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** The list row showing the text, once it is shown. */
    protected static View row(View root, String text) {
        View[] found = new View[1];
        waitFor("a row \"" + text + "\"", () -> (found[0] = withText(root, text)) != null);
        View v = found[0];
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the row at this adapter position of a list (e.g. a shortcut strip), scrolled into view first. */
    protected static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Registers phone as a user of the given role (0 = none chosen yet, 1 = teacher, 2 = parent) with the
     *  stand-in; returns the login reply's user. */
    protected static JsonObject account(String phone, int role) throws IOException {
        JsonObject user = post("loginByCode", "phone", phone, "verifyCode", "1234");
        if (role != 0) post("user/edit.json", "token", user.get("jwtToken").getAsString(), "lastLoginType", String.valueOf(role));
        return user;
    }

    /** A session the app keeps from an earlier login: the user's token and id in its cache. */
    protected static void loggedIn(String phone, int role) throws IOException {
        JsonObject user = account(phone, role);
        UserCacheUtils.cacheToken(user.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
    }

    protected static JsonObject post(String endpoint, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server + "api/v2/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            assertEquals(endpoint + ": " + reply, BaseResp.CODE_SUCCESS, reply.get("code").getAsInt());
            return reply.has("obj") && reply.get("obj").isJsonObject() ? reply.getAsJsonObject("obj") : null;
        }
    }

    /** A request to the stand-in from another device of the user (account's reply), e.g. a colleague's. */
    protected static JsonObject call(JsonObject user, String endpoint, String... form) throws IOException {
        String[] all = java.util.Arrays.copyOf(form, form.length + 2);
        all[form.length] = "token";
        all[form.length + 1] = user.get("jwtToken").getAsString();
        return post(endpoint, all);
    }

    /** A teacher session (as loggedIn) holding a school it made and a class of these students, added with the
     *  stand-in as the app adds them; returns the class (id, className) with the students' records under "students". */
    protected static JsonObject teacherWithClass(String phone, String className, String... students) throws IOException {
        loggedIn(phone, 1);
        String token = UserCacheUtils.getToken();
        post("school/add.json", "token", token, "schoolName", "实验小学", "address", "学府路1号");
        JsonObject cls = post("lesson/addClassLesson.json", "token", token, "className", className, "grade", "1");
        JsonArray list = new JsonArray();
        for (String s : students) list.add(post("student/add.json", "token", token, "classId", cls.get("id").getAsString(), "stuName", s));
        cls.add("students", list);
        return cls;
    }

    /** The parameters of the last request the stand-in received at an endpoint ("user/edit"). */
    protected static JsonObject lastRequest(String endpoint) {
        waitFor("the stand-in to receive " + endpoint, () -> !StubServer.received(endpoint).isEmpty());
        List<JsonObject> all = StubServer.received(endpoint);
        return all.get(all.size() - 1);
    }
}
