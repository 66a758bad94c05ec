package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Ground for the homework/notice/check-in jobs: a teacher with a school and a class of students, made
 *  through the stand-in's endpoints with what the app's own screens post, and the teacher's 班级通知 tab. */
public abstract class WorkTest extends AppTest {
    protected long classId;
    protected final List<Long> students = new ArrayList<>();

    /** A logged-in teacher with a school and the class 一年级1班 of these students (AppTest.teacherWithClass). */
    protected void teacher(String phone, String... studentNames) throws IOException {
        JsonObject cls = teacherWithClass(phone, "一年级1班", studentNames);
        classId = cls.get("id").getAsLong();
        for (JsonElement s : cls.getAsJsonArray("students")) students.add(s.getAsJsonObject().get("id").getAsLong());
    }

    /** A plan (type 1) or notice (type 2) to the whole class, with the fields CreatePlan/CreateNotify post. */
    protected void posted(int type, String content) throws IOException {
        posted(type, content, 1);
    }

    /** One that asks parents for a reply (feedBack 1: hand in or confirm) or not (0: only read). */
    protected void posted(int type, String content, int feedBack) throws IOException {
        StringBuilder body = new StringBuilder("token=" + UserCacheUtils.getToken() + "&type=" + type + "&subjectId=1&classIdList=" + classId
                + "&voiceSecond=0&feedBack=" + feedBack + "&files=&content=" + URLEncoder.encode(content, "UTF-8") + "&stuIdList=");
        for (int i = 0; i < students.size(); i++) body.append(i > 0 ? "," : "").append(students.get(i));
        HttpURLConnection c = (HttpURLConnection) new URL(BaseConstant.BaseUrl + "api/v3/homework/batchAdd.json").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** The teacher's home with the class open on its 班级通知 tab, once the feed has been asked for. */
    protected RecyclerView workList() {
        return workTab().getView().findViewById(R.id.rv_work_list);
    }

    protected WorkListFragment workTab() {
        TeacherRootActivity home = open(TeacherRootActivity.class);
        WorkListFragment[] tab = new WorkListFragment[1];
        waitFor("the class pages", () -> (tab[0] = find(home.getSupportFragmentManager(), WorkListFragment.class)) != null
                && tab[0].getView() != null);
        tap("班级通知");
        return tab[0];
    }

    /** The shown view whose text is exactly this, front window (dialog, pop-up, newest screen) first. */
    protected static View find(String text) {
        List<View> ws = WindowManagerGlobal.getInstance().getWindowViews();
        for (int w = ws.size() - 1; w >= 0; w--) {
            View v = ws.get(w).isAttachedToWindow() ? find(ws.get(w), text, true) : null;
            if (v != null) return v;
        }
        return null;
    }

    private static View find(View root, String text, boolean shown) {
        if (shown && !root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text, shown);
            if (v != null) return v;
        }
        return null;
    }

    /** The row of the list showing this text, once it has arrived, scrolled to as a user would. */
    protected static View row(RecyclerView list, String text) {
        View[] v = new View[1];
        int[] at = {0};
        waitFor("\"" + text + "\" in the list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if ((v[0] = find(list, text, true)) != null) return true;
            int n = list.getAdapter().getItemCount();
            list.scrollToPosition(at[0] = n == 0 ? 0 : (at[0] + 1) % n);   // row by row, as a finger scrolls
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            return false;
        });
        return v[0];
    }

    /** A tap on the list's row showing this text. */
    protected static void tapRow(RecyclerView list, String text) {
        View v = row(list, text);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    protected static View waitText(String text) {
        View[] v = new View[1];
        waitFor("\"" + text + "\" on screen", () -> {   // frames come with the clock: a list lays out its new rows
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return (v[0] = find(text)) != null;
        });
        return v[0];
    }

    /** Like a finger on the text: the view or its nearest clickable parent; a row of a list view is an item click. */
    protected static void tap(String text) {
        View v = waitText(text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            View parent = (View) v.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int pos = list.getPositionForView(v);
                list.performItemClick(v, pos, list.getItemIdAtPosition(pos));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            v = parent;
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A toast drawn from the app's own layout (CustomToast) with this text. */
    protected static void expectCustomToast(String text) {
        waitFor("toast \"" + text + "\"", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null
                && find(ShadowToast.getLatestToast().getView(), text, false) != null);
    }

    /** A small picture in the app's files, as the system picker hands one back (a file Uri in the result). */
    protected static Intent pickedPhoto() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + System.nanoTime() + ".png");
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, out); }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** On a work form (plan, notice): 选择班级 → ChooseClassActivity, the class's box (all its students), 确定. */
    protected void chooseWholeClass(Activity form) {
        waitFor("the form's classes", () -> org.robolectric.util.ReflectionHelpers.getField(form, "localChooseClassBean") != null);   // (its reply shows nothing)
        click(form.findViewById(R.id.choose_class_rl));
        Intent ask = started();
        Activity chooser = open(ask);
        waitText("一年级1班");
        waitText("(0/" + students.size() + ")");
        click(chooser.findViewById(R.id.image_check));
        click(chooser.findViewById(R.id.meun_confirm));
        deliver(ask, chooser, form);
        waitText("已选择" + students.size() + "人");
    }

    /** Confirms the screen's AgilityDialog (the app's yes/no dialog). */
    protected static void confirm(FragmentActivity screen) {
        AgilityDialog d = find(screen.getSupportFragmentManager(), AgilityDialog.class);
        click(d.getDialog().findViewById(R.id.btn_confirm));
    }

    /** Clicks the view and lets the screen redraw. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The result a screen opened with ask set on finishing, delivered to the one that asked for it. */
    protected static void deliver(Intent ask, Activity from, Activity to) {
        shadowOf(to).receiveResult(ask, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
