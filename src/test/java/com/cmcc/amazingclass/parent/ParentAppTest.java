package com.cmcc.amazingclass.parent;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.ui.ParentRootActivity;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Ground for the parent's tests: a teacher's class with a student, made as the teacher's app posts
 *  them, and a parent's session, with or without that child bound. */
public abstract class ParentAppTest extends AppTest {

    /** The user has granted what the parent's screens ask for (location, photos, camera, microphone). */
    @Before
    public void permissionsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /** A teacher's class (its record: classId, classCode; the teacher) with one student (stuId). */
    protected static JsonObject classWithStudent(String teacherPhone, String className, String stuName) throws IOException {
        JsonObject teacher = account(teacherPhone, 1);
        JsonObject cls = call(teacher, "lesson/addClassLesson.json", "className", className, "classNid", "2", "grade", "3");
        JsonObject stu = call(teacher, "student/add.json", "classId", cls.get("classId").getAsString(), "stuName", stuName);
        JsonObject out = call(teacher, "class/detail.json", "classId", cls.get("classId").getAsString());
        out.addProperty("classId", cls.get("classId").getAsInt());
        out.addProperty("stuId", stu.get("id").getAsInt());
        out.add("teacher", teacher);
        return out;
    }

    /** A parent's session kept from an earlier login: token, user id and parent id in the cache. */
    protected static JsonObject parentLoggedIn(String phone) throws IOException {
        JsonObject user = account(phone, 2);
        UserCacheUtils.cacheToken(user.get("jwtToken").getAsString());
        UserCacheUtils.cacheUserId(user.get("userId").getAsString());
        UserCacheUtils.cacheParentId(user.get("parentId").getAsInt());
        return user;
    }

    /** A class of this pupil whose parent, logged in on this phone, has bound the child. */
    protected static JsonObject boundChild(String teacherPhone, String className, String stuName, String parentPhone) throws IOException {
        JsonObject cls = classWithStudent(teacherPhone, className, stuName);
        childBound(parentLoggedIn(parentPhone), cls);
        return cls;
    }

    /** The parent's child, bound as the bind screen posts it. */
    protected static void childBound(JsonObject parent, JsonObject cls) throws IOException {
        call(parent, "child/bindChild.json", "stuId", cls.get("stuId").getAsString(), "parentId", UserCacheUtils.getParentId(), "parentType", "妈妈");
    }

    /** The teacher's homework to the class (type 1 plan, 2 notice), as the teacher's app posts it. */
    protected static JsonObject homework(JsonObject cls, int type, String content) throws IOException {
        return call(cls.getAsJsonObject("teacher"), "homework/batchAdd.json", "type", String.valueOf(type),
                "classIdList", cls.get("classId").getAsString(), "content", content, "feedBack", "1", "visibleType", "1", "subjectId", "1");
    }

    /** The user picks a small image in the photo picker the screen opened (as Matisse's picker answers). */
    protected static void pickPhoto(Activity screen) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        if (asked == null) fail("no picker was opened");
        File image = new File(screen.getCacheDir(), "picked" + System.nanoTime() + ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Taps the toolbar menu item, as the user does. */
    protected static void tapMenu(Toolbar toolbar, int itemId) {
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    /** As follow, for a screen the first reply of a cold start leads to, which may take longer than follow waits. */
    protected <T extends Activity> T followFirst(Class<T> screen) {
        long end = System.currentTimeMillis() + 30_000;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null) {
            if (System.currentTimeMillis() > end) fail("no screen was started");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertStarted(screen, next);
        return open(next);
    }

    /** The parent's home with the child shown; taps the grid's feature at this position. */
    protected void gridItem(int position, String child) {
        ParentRootActivity root = open(ParentRootActivity.class);
        waitFor("the child", () -> child.equals(((TextView) root.findViewById(R.id.tv_child_name)).getText().toString()));
        GridView grid = root.findViewById(R.id.operate_gv);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** A view of the dialog the screen shows under that tag. */
    protected static View inDialog(FragmentActivity screen, String tag, int id) {
        DialogFragment[] d = new DialogFragment[1];
        waitFor("dialog " + tag, () -> (d[0] = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getDialog() != null);
        View v = d[0].getDialog().findViewById(id);
        if (v == null) fail("no such view in " + tag);
        return v;
    }
}
