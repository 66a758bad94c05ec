/* Dev console that stands in for the phone: opens the app's launcher activity in a Robolectric sandbox,
 * prints the open screen (activity, dialogs and pop-ups over it, visible texts with their view ids,
 * new toasts) and reads commands from standard input: tap <id|text>, hold <id|text> (a long press), type <id> <text>,
 * enter <id> (the keyboard's action key), swipe <id|text> left|right|up|down, drag <id|text> <id|text>, back, wait <ms>,
 * shot <file.png>, screen, quit. Started by stubs/start (JUnitCore on this one class, not a test).
 * It is also what the user has on the phone: storage mounted, permission prompts allowed, a gallery, file or
 * camera request answered with the files named by pick <file>... (a barcode scanner on screen reads the code in that
 * picture), a microphone that hears the file named by
 * mic <file>, and WeChat, which shows the app's login request and answers it with the code named by wechat <code>.
 * A disabled view can't be tapped; a dialog or focusable pop-up takes every touch (one on a view behind it lands outside
 * it), and so does an open drawer's shade. A notification that arrives is printed with the screen; open <n> taps it. */
package devconsole;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.ClipData;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.media.MediaRecorder;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import java.io.*;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.eclipse.paho.android.service.MqttService;
import org.junit.Test;
import org.junit.runner.*;
import org.junit.runner.notification.Failure;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = AppConsole.Microphone.class)
public class AppConsole {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(AppConsole.class);   // JUnitCore.run prints nothing; we only report failures
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>(); // last = top
    private ActivityController<? extends Activity> resumed;
    private Application app;
    private int toasts;
    private final java.util.Set<Integer> noted = new java.util.HashSet<>();   // notifications printed
    private Activity asker;        // a gallery, file or camera request waiting for pick, and who asked
    private Intent asked;
    private Intent weChatAsked;    // the app's request that WeChat shows, waiting for wechat <code>
    private static File heard;     // what the microphone hears (mic <file>)

    /** The phone's microphone: a recording that stops holds what the microphone heard. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            super.stop();
            if (heard != null && getOutputPath() != null) try {
                java.nio.file.Files.copy(heard.toPath(), new File(getOutputPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) { throw new UncheckedIOException(e); }
        }
    }

    @Test
    public void console() throws Exception {
        app = RuntimeEnvironment.getApplication();   // created from the manifest's <application android:name>
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The host binds the manifest's MQTT service in-process, as the system would.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                Robolectric.setupService(MqttService.class).onBind(new Intent()));
        PackageInfo weChat = new PackageInfo();   // WeChat is installed, signed with the certificate the SDK checks
        weChat.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        weChat.signatures = new Signature[]{new Signature((String) ReflectionHelpers.getStaticField(
                Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm"), "WX_APP_SIGNATURE"))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));   // the phone's default notification sound, a second long
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();   // the app's task, running
        task.baseActivity = task.topActivity = launch.getComponent();                                           // while the console is open
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        open(launch);
        boolean tty = System.console() != null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        long ready = System.currentTimeMillis();   // when the last command was done and the next could be typed
        for (String line = "screen"; line != null; line = in.readLine()) {
            if (!tty && !line.equals("screen")) System.out.println(line);   // echo piped commands for a readable transcript
            if (line.startsWith("#") || line.isBlank()) continue;            // a note in a command file, a blank line
            long took = System.currentTimeMillis() - ready;   // the time the user took passes on the phone too (a piped line takes none)
            String[] w = line.trim().split("\\s+", 2);
            String arg = w.length > 1 ? w[1] : "";
            try {
                if (took >= 100) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(took));
                switch (w[0]) {
                    case "quit": case "exit": return;
                    case "screen": settle(0); break;
                    case "tap": tap(find(arg)); settle(0); break;
                    case "hold": finger(find(arg), null, 1000); settle(0); break;
                    case "type":
                        String[] a = arg.split("\\s+", 2);
                        ((EditText) find(a[0])).setText(a.length > 1 ? a[1] : "");
                        settle(0);
                        break;
                    case "enter": enter((EditText) find(arg)); settle(0); break;
                    case "swipe":
                        int sp = arg.lastIndexOf(' ');
                        swipe(find(arg.substring(0, Math.max(sp, 0))), arg.substring(sp + 1));
                        settle(0);
                        break;
                    case "drag":
                        String[] d = arg.split("\\s+", 2);
                        finger(find(d[0]), find(d.length > 1 ? d[1] : ""), 1000);
                        settle(0);
                        break;
                    case "back": back(); settle(0); break;
                    case "wait": settle(Long.parseLong(arg)); break;
                    case "shot": shot(arg); break;
                    case "pick": pick(arg.split("\\s+")); settle(0); break;
                    case "open": openNotification(Integer.parseInt(arg)); settle(0); break;
                    case "mic": heard = new File(arg).getAbsoluteFile(); System.out.println("(the microphone hears " + heard + ")"); break;
                    case "wechat": weChat(arg); settle(0); break;
                    default: System.out.println("commands: tap <id|text>, hold <id|text>, type <id> <text>, enter <id>, swipe <id|text> left|right|up|down, drag <id|text> <id|text>, back, wait <ms>, shot <file.png>, pick <file>..., mic <file>, wechat <code>, open <notification>, screen, quit");
                }
            } catch (Behind e) {
                System.out.println("(" + e.getMessage() + ")");
            } catch (IllegalArgumentException | ClassCastException e) {   // bad command, unknown view, not an EditText
                System.out.println("error: " + e);
            } catch (Exception e) {                                         // the app threw: show where
                e.printStackTrace(System.out);
            }
            if (stack.isEmpty()) { System.out.println("(app closed)"); return; }
            if (!w[0].equals("shot") && !w[0].isEmpty()) printScreen();
            System.out.print("> ");
            System.out.flush();
            ready = System.currentTimeMillis();
        }
    }

    private ActivityController<? extends Activity> top() { return stack.get(stack.size() - 1); }

    private void open(Intent intent) throws Exception {
        ComponentName c = intent.getComponent();
        if (c == null) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {   // the user allows it
                String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
                shadowOf(app).grantPermissions(names);
                System.out.println("(permission allowed: " + String.join(", ", names) + ")");
                Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
                for (int i = stack.size() - 1; i >= 0; i--) {   // the screen that asked, the nearest to the top
                    Activity a = stack.get(i).get();
                    if (shadowOf(a).getLastRequestedPermission() == null || !java.util.Arrays.equals(names, shadowOf(a).getLastRequestedPermission().requestedPermissions)) continue;
                    ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                            ReflectionHelpers.ClassParameter.from(int.class, shadowOf(a).getLastRequestedPermission().requestCode),
                            ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                    return;
                }
                return;
            }
            if (Intent.ACTION_PICK.equals(intent.getAction()) || Intent.ACTION_GET_CONTENT.equals(intent.getAction())
                    || MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                asker = top().get();
                asked = intent;
                System.out.println("(the " + (intent.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE) ? "camera" : "gallery")
                        + " is open: pick <file>... to choose, back to cancel)");
                return;
            }
            if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                System.out.println("(intent for another app, not followed: " + intent + ")");
                return;
            }
            c = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        if (c.getPackageName().equals(MMessageActV2.MM_ENTRY_PACKAGE_NAME)) {   // WeChat opens with the app's request
            boolean login = intent.getIntExtra("_wxapi_command_type", 0) == new SendAuth.Req().getType();
            weChatAsked = login ? intent : null;
            System.out.println(login ? "(WeChat asks the user to log in to the app: wechat <code> agrees, WeChat answers with that code)"
                    : "(WeChat is open with the app's request: " + intent.getExtras() + ")");
            return;
        }
        Class<? extends Activity> cls = Class.forName(c.getClassName()).asSubclass(Activity.class);
        boolean clear = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
        int mode = app.getPackageManager().getActivityInfo(c, 0).launchMode;
        boolean singleTop = mode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        for (int i = stack.size() - 1; i >= 0 && !clear; i--)   // a singleTask screen, or a singleTop one on top, is reused
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                if (mode != ActivityInfo.LAUNCH_SINGLE_TASK && !(singleTop && i == stack.size() - 1)) break;
                for (int j = i + 1; j < stack.size(); j++) stack.get(j).get().finish();
                stack.get(i).newIntent(intent);
                return;
            }
        for (int i = 0; i < stack.size(); i++)   // CLEAR_TASK finishes all, CLEAR_TOP the old instance and those above it
            if (clear || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && stack.get(i).get().getClass() == cls) {
                for (int j = i; j < stack.size(); j++) stack.get(j).get().finish();
                break;
            }
        if (resumed != null) { resumed.pause().stop(); resumed = null; }
        stack.add(resumed = Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets ms pass on the main looper and in real time, then keeps running it in real time until it has been
     *  quiet for a while, so replies from the backend (on other threads) arrive; follows started and finished activities. */
    private void settle(long ms) throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < ms; t += 50) { main.idleFor(Duration.ofMillis(50)); Thread.sleep(50); }   // the looper's clock and the real one
        long end = System.currentTimeMillis() + 20_000;
        for (int quiet = 0; quiet < 8 && System.currentTimeMillis() < end; ) {
            boolean busy = !main.isIdle() || working();
            for (View w : windows()) frame(w);
            main.idle();
            busy |= follow();
            quiet = busy ? 0 : quiet + 1;
            if (!busy) Thread.sleep(50);
        }
    }

    /** What a drawn frame does besides drawing: scrolls under way (a pager turning to a tab) move on. */
    private static void frame(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
    }

    /** Whether a request is under way: a thread of the app's background schedulers or HTTP client is running. */
    private static boolean working() {
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t.getState() == Thread.State.RUNNABLE && (t.getName().startsWith("Rx") || t.getName().startsWith("OkHttp"))) return true;
        return false;
    }

    private boolean follow() throws Exception {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) { open(next); changed = true; }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> ac = stack.get(i);
            if (!ac.get().isFinishing()) continue;
            if (ac == resumed) { ac.pause(); resumed = null; }
            ac.stop().destroy();
            stack.remove(i);
            if (i > 0 && i == stack.size()) try {   // hand its result to the activity below, if that one asked for it
                shadowOf(stack.get(i - 1).get()).receiveResult(ac.getIntent(), shadowOf(ac.get()).getResultCode(), shadowOf(ac.get()).getResultIntent());
            } catch (RuntimeException notForResult) { }
            changed = true;
        }
        if (!stack.isEmpty() && resumed == null) resumed = top().restart().resume();
        return changed;
    }

    /** Windows shown over the top activity: its own, then its dialogs and pop-ups (last = front). */
    private List<View> windows() {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;   // the last screen has closed
        Activity a = top().get();
        out.add(a.getWindow().getDecorView());
        for (View v : WindowManagerGlobal.getInstance().getWindowViews()) {
            boolean ofActivity = false;
            for (ActivityController<? extends Activity> ac : stack) ofActivity |= ac.get().getWindow().peekDecorView() == v;
            if (!ofActivity && v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) out.add(v);
        }
        return out;
    }

    private void printScreen() {
        int n = ShadowToast.shownToastCount();
        if (n > toasts) {
            String text = ShadowToast.getTextOfLatestToast();
            View own = text == null ? ShadowToast.getLatestToast().getView() : null;   // a toast of its own view: its texts
            System.out.println("toast:" + (own == null ? " " + text : ""));
            if (own != null) dump(own, "  ");
        }
        toasts = n;
        for (android.service.notification.StatusBarNotification sb : shadowOf(notifications()).getActiveNotifications())
            if (noted.add(sb.getId())) System.out.println("notification " + sb.getId() + ": " + sb.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " | " + sb.getNotification().extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "   (open " + sb.getId() + " opens it)");
        List<View> ws = windows();
        System.out.println("== " + top().get().getClass().getName());
        for (int i = 0; i < ws.size(); i++) {
            if (i > 0) System.out.println("-- window " + ws.get(i).getClass().getSimpleName());
            dump(ws.get(i), "  ");
        }
    }

    private android.app.NotificationManager notifications() {
        return (android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    /** A finger on the notification in the shade: what it was posted to do is done, and it goes away. */
    private void openNotification(int id) throws Exception {
        android.app.Notification n = shadowOf(notifications()).getNotification(id);
        if (n == null) throw new IllegalArgumentException("no notification " + id);
        notifications().cancel(id);
        n.contentIntent.send();
    }

    private void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE || offScreen(v)) return;
        String id = idName(v), text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (id != null || !text.isEmpty()) {
            CharSequence hint = v instanceof TextView && text.isEmpty() ? ((TextView) v).getHint() : null;   // drawn in place of empty text
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? " [x]" : " [ ]") : "")
                    + (text.isEmpty() ? "" : " \"" + text + "\"") + (hint != null ? " hint=\"" + hint + "\"" : ""));
            indent += "  ";
        }
        if (v instanceof android.webkit.WebView) System.out.println(indent + page(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()));
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }

    /** What the phone's browser would show of a web view's page: its text, without the markup. */
    private static String page(String url) {
        if (url == null || !url.startsWith("http")) return "(no page)";
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    .replaceAll("(?s)<(script|style|title).*?</\\1>|<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            return "(page not loaded: " + e.getMessage() + ")";
        }
    }

    /** Laid out outside its window, as the pages of a pager that are not showing. */
    private static boolean offScreen(View v) {
        return v.getWidth() > 0 && v.getHeight() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }

    /** First shown view, front window first, depth-first, whose id name is key or whose text equals key (ignoring case).
     *  A window that takes the focus (a dialog, a focusable pop-up) takes every touch, as on the phone: one found only
     *  behind it is not reached, the finger lands outside that window instead (which closes a dialog that closes on a
     *  touch outside, or a focusable pop-up). A pop-up that doesn't take the focus lets touches through. An open
     *  drawer's shade takes the touches on what it covers: a view in the drawer is still reached, else the finger lands on the shade. */
    private View find(String key) {
        List<View> ws = windows();
        View modal = null;
        DrawerLayout shaded = null;
        for (int w = ws.size() - 1; w >= 0; w--) {
            List<View> todo = new ArrayList<>(List.of(ws.get(w)));
            while (!todo.isEmpty()) {
                View v = todo.remove(0);
                if (!v.isShown() || offScreen(v)) continue;
                if (key.equals(idName(v)) || v instanceof TextView && key.equalsIgnoreCase(((TextView) v).getText().toString())) {
                    if (modal != null) throw outside(modal, key);
                    if ((shaded = coveredBy(v)) == null) return v;
                    continue;
                }
                if (v instanceof ViewGroup)
                    for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) todo.add(0, ((ViewGroup) v).getChildAt(i));
            }
            int flags = ((WindowManager.LayoutParams) ws.get(w).getLayoutParams()).flags;
            if (modal == null && (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0)
                modal = ws.get(w);
        }
        if (shaded != null) throw shade(shaded, key);
        throw new IllegalArgumentException("no visible view with id or text '" + key + "'");
    }

    /** A finger put down and lifted outside the window in front; the window's own code decides whether it closes. */
    private Behind outside(View front, String key) {
        long t = SystemClock.uptimeMillis();
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            front.dispatchTouchEvent(MotionEvent.obtain(t, t, a, -front.getWidth(), -front.getHeight(), 0));   // a point beyond its edges
        shadowOf(Looper.getMainLooper()).idle();
        String what = front.getClass().getSimpleName().equals("DecorView") ? "dialog" : "pop-up";
        return new Behind("'" + key + "' is behind the " + what + ": the touch lands outside it"
                + (front.isAttachedToWindow() ? ", and it stays open" : " and closes it"));
    }

    /** The DrawerLayout whose open drawer's shade covers v (v in its content, not in a drawer), or null. */
    private static DrawerLayout coveredBy(View v) {
        for (View c = v; c.getParent() instanceof View; c = (View) c.getParent())
            if (c.getParent() instanceof DrawerLayout) {
                DrawerLayout d = (DrawerLayout) c.getParent();
                return ((DrawerLayout.LayoutParams) c.getLayoutParams()).gravity == Gravity.NO_GRAVITY
                        && (d.isDrawerOpen(Gravity.START) || d.isDrawerOpen(Gravity.END)) ? d : null;
            }
        return null;
    }

    /** A finger put down and lifted on the shade beside the open drawer; the DrawerLayout's own code decides whether it closes. */
    private Behind shade(DrawerLayout d, String key) {
        long t = SystemClock.uptimeMillis();
        float x = d.isDrawerOpen(Gravity.START) ? d.getWidth() - 1 : 0;   // the far side from the drawer
        for (int a : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            d.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, d.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));   // the drawer slides shut (600 ms at most) as a frame is drawn
        frame(d);
        shadowOf(Looper.getMainLooper()).idle();
        return new Behind("'" + key + "' is behind the open drawer: the touch lands on its shade"
                + (d.isDrawerOpen(Gravity.START) || d.isDrawerOpen(Gravity.END) ? ", and it stays open" : " and closes it"));
    }

    /** A command whose view is behind the window in front, which took the touch. */
    private static class Behind extends RuntimeException { Behind(String m) { super(m); } }

    /** Like a finger: the view or its nearest clickable parent; a row of a list view is an item click. */
    private void tap(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                return;
            }
            v = parent;
        }
        if (!v.isEnabled()) { System.out.println("(not enabled: the tap does nothing)"); return; }
        v.setPressed(true);   // the finger is on it while it clicks
        v.performClick();
        v.setPressed(false);
    }

    /** A finger drawn across the view (left: from its right part to its left, e.g. to the next page). */
    private void swipe(View v, String dir) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float w = v.getWidth() * 0.96f, h = v.getHeight() * 0.96f;   // from its edge, as a finger opens a drawer
        float dx = dir.equals("left") ? -w : dir.equals("right") ? w : 0, dy = dir.equals("up") ? -h : dir.equals("down") ? h : 0;
        if (dx == 0 && dy == 0) throw new IllegalArgumentException("swipe direction: left, right, up or down");
        float x = at[0] + (v.getWidth() - dx) / 2, y = at[1] + (v.getHeight() - dy) / 2;
        stroke(v.getRootView(), x, y, x + dx, y + dy, 0);
    }

    /** A finger put on the middle of v and held there for ms (a long press), then, if to is given, drawn to the middle
     *  of to and a quarter of it beyond, as a finger pushes a dragged row past the one whose place it takes, and lifted. */
    private void finger(View v, View to, long ms) {
        View end = to != null ? to : v;
        int[] at = new int[2], there = new int[2];
        v.getLocationInWindow(at);
        end.getLocationInWindow(there);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f, x2 = there[0] + end.getWidth() / 2f, y2 = there[1] + end.getHeight() / 2f;
        stroke(v.getRootView(), x, y, x2 + Math.signum(x2 - x) * end.getWidth() / 4f, y2 + Math.signum(y2 - y) * end.getHeight() / 4f, ms);
    }

    /** Touches root at (x, y), holds for ms, moves to (x2, y2) in ten steps of 20 ms and lifts; time passes on the main
     *  looper meanwhile (a long press, the frames of a drag). A window that opened over root meanwhile (a dialog) takes
     *  the focus from it, and the touch ends there, without a click. */
    private void stroke(View root, float x, float y, float x2, float y2, long ms) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        main.idleFor(Duration.ofMillis(ms));
        for (int i = 1; i <= 10; i++) {
            main.idleFor(Duration.ofMillis(20));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 10, y + (y2 - y) * i / 10, 0));
        }
        List<View> ws = windows();
        int up = ws.get(ws.size() - 1) == root ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL;
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), up, x2, y2, 0));
        main.idleFor(Duration.ofMillis(500));   // what the lift starts runs on (a dragged row settles into its place)
    }

    /** The keyboard's action key on a field: its editor action (Next, Done, ...), or Enter where the field takes new lines. */
    private void enter(EditText field) {
        EditorInfo info = new EditorInfo();
        field.requestFocus();
        field.onCreateInputConnection(info);
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) { field.onEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION); return; }
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    /** The user agrees in WeChat: WeChat answers the app's login request with this code, sent to the app's entry
     *  activity through the SDK's channel as WeChat sends it. */
    private void weChat(String code) {
        if (weChatAsked == null) throw new IllegalArgumentException("WeChat has no request of the app open");
        SendAuth.Req req = new SendAuth.Req(weChatAsked.getExtras());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = req.state;
        resp.transaction = req.transaction;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = app.getPackageName();
        answer.content = "weixin://sendresp?appid=" + Uri.parse(weChatAsked.getStringExtra("_mmessage_content")).getQueryParameter("appid");
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        weChatAsked = null;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override public String getPackageName() { return MMessageActV2.MM_ENTRY_PACKAGE_NAME; }
        }, answer);
    }

    /** Back closes the front dialog or pop-up, else goes back in the top activity. */
    private void back() {
        if (asked != null) { shadowOf(asker).receiveResult(asked, Activity.RESULT_CANCELED, null); asked = null; return; }
        List<View> ws = windows();
        if (ws.size() == 1) { top().get().onBackPressed(); return; }
        View front = ws.get(ws.size() - 1);
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Answers the open gallery, file or camera request with these files, as those apps return them. */
    private void pick(String[] names) throws IOException {
        if (asked == null && scanner(top().get().getWindow().getDecorView()) != null) { scan(names[0]); return; }
        if (asked == null) throw new IllegalArgumentException("no gallery, file or camera request is open");
        Intent data = new Intent();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {   // the shot is written where the app asked
            try (OutputStream out = app.getContentResolver().openOutputStream(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                java.nio.file.Files.copy(new File(names[0]).toPath(), out);
            }
        } else {
            data.setData(Uri.fromFile(new File(names[0]).getAbsoluteFile()));
            if (asked.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                ClipData clip = ClipData.newRawUri("", data.getData());
                for (int i = 1; i < names.length; i++) clip.addItem(new ClipData.Item(Uri.fromFile(new File(names[i]).getAbsoluteFile())));
                data.setClipData(clip);
            }
        }
        Intent request = asked;
        asked = null;
        shadowOf(asker).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** A barcode scanner on screen, if any. */
    private static me.dm7.barcodescanner.zxing.ZXingScannerView scanner(View v) {
        if (v instanceof me.dm7.barcodescanner.zxing.ZXingScannerView && v.isShown()) return (me.dm7.barcodescanner.zxing.ZXingScannerView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                me.dm7.barcodescanner.zxing.ZXingScannerView s = scanner(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    /** The scanner's camera sees the picture: the code read from it goes to the scanner's handler, as the scanner hands it on. */
    private void scan(String file) {
        me.dm7.barcodescanner.zxing.ZXingScannerView view = scanner(top().get().getWindow().getDecorView());
        me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler handler = ReflectionHelpers.getField(view, "mResultHandler");
        if (handler == null) { System.out.println("(the scanner is not scanning)"); return; }
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeFile(file);
        if (b == null) throw new IllegalArgumentException("not a picture: " + file);
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        com.google.zxing.Result code;
        try {
            code = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                    new com.google.zxing.RGBLuminanceSource(b.getWidth(), b.getHeight(), px))));
        } catch (com.google.zxing.NotFoundException e) { System.out.println("(no code in the picture: the scanner goes on)"); return; }
        ReflectionHelpers.setField(view, "mResultHandler", null);   // one code, as the scanner hands on one
        view.stopCameraPreview();
        handler.handleResult(code);
    }

    private void shot(String file) throws Exception {
        View d = top().get().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        for (View w : windows()) {   // windows smaller than the screen (dialogs) are drawn centred
            int save = canvas.save();
            canvas.translate((d.getWidth() - w.getWidth()) / 2f, (d.getHeight() - w.getHeight()) / 2f);
            w.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("wrote " + file + " (" + d.getWidth() + "x" + d.getHeight() + ")");
    }
}
