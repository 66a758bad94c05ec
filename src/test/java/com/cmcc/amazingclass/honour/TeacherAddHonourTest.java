/*
 * Robolectric test that fills the teacher's add-honour form from start to finish. Class and pupil
 * come back as results from picker activities, level and type from wheel dialogs, the date from a
 * dialog, and the photo from a content picker answered with a PNG written to the cache. After
 * submit the test checks the posted fields and confirms the medal dialog that follows. It then
 * backs out of the success screen and checks the medal request and the list row. pickResult,
 * confirmPick and picker find the started screen or the tagged fragment and drive it by hand.
 */
package com.cmcc.amazingclass.honour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cmcc.amazingclass.AppTest;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.ui.SelectUserClassListActivity;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.honour.ui.SelectStudentActivity;
import com.cmcc.amazingclass.honour.ui.TeacherAddHonourActivity;
import com.cmcc.amazingclass.honour.ui.TeacherHonourListActivity;
import com.cmcc.amazingclass.honour.ui.TeacherSubmitSuccessActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A teacher enters a pupil's honour (class, pupil, level, type, date, photo),
 *  it is saved with the photo uploaded, and the medal that follows is sent for it. */
public class TeacherAddHonourTest extends AppTest {

    /**
     * Submit stays off until every field, the photo included, is set. The last request to each
     * endpoint is read from the stub server once the flow ends.
     */
    @Test
    public void filledFormIsSavedThenMedalSent() throws Exception {
        teacherWithClass("13800100002", "三年级二班", "王小虎");
        open(TeacherHonourListActivity.class).findViewById(R.id.btn_add_honour).performClick();
        TeacherAddHonourActivity add = follow(TeacherAddHonourActivity.class);
        // An empty form cannot be submitted.
        assertFalse(add.findViewById(R.id.btn_submit).isEnabled());

        add.findViewById(R.id.tv_class_name).performClick();           // class, then pupil, picked on their screens
        // The class list needs its next button tapped after the row; the pupil list returns on the
        // row tap alone, hence 0 below.
        pickResult(add, SelectUserClassListActivity.class, "三年级二班", R.id.btn_next);
        add.findViewById(R.id.tv_student_name).performClick();
        pickResult(add, SelectStudentActivity.class, "王小虎", 0);
        ((EditText) add.findViewById(R.id.tv_honour_name)).setText("数学竞赛二等奖");
        ((EditText) add.findViewById(R.id.tv_honour_awarding_unit)).setText("区教育局");
        add.findViewById(R.id.tv_honour_level).performClick();
        confirmPick(add, "国家级");
        add.findViewById(R.id.tv_honour_type).performClick();
        confirmPick(add, "学科竞赛");
        add.findViewById(R.id.tv_honour_date).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Granting storage and camera up front lets the tile tap open the picker directly, with no
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        View tiles = ((RecyclerView) add.findViewById(R.id.rv_photos)).getLayoutManager().findViewByPosition(0);
        ((ViewGroup) tiles).getChildAt(0).performClick();                // the add-photo tile: the picker answers with one image
        Intent picker = started();
        // The tile starts a content picker, which is answered with a file Uri pointing at the
        // generated PNG.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));

        assertTrue(add.findViewById(R.id.btn_submit).isEnabled());
        add.findViewById(R.id.btn_submit).performClick();
        // The medal dialog is a fragment tagged with TeacherAddHonourActivity's class name, and
        // its arrival marks the save as done.
        waitFor("the medal dialog", () -> add.getSupportFragmentManager().findFragmentByTag(TeacherAddHonourActivity.class.getName()) != null);
        JsonObject sent = lastRequest("teacher/honor/add");
        assertEquals("数学竞赛二等奖", sent.get("honorName").getAsString());
        assertEquals("国家级", sent.get("honorLevelName").getAsString());
        assertEquals("学科竞赛", sent.get("honorTypeName").getAsString());
        assertEquals("区教育局", sent.get("honorCompany").getAsString());
        assertEquals(1, sent.getAsJsonArray("photos").size());
        // stuId and honorTime come from the picked pupil and the date dialog, so only that they
        // are positive is checked.
        assertTrue(sent.get("stuId").getAsInt() > 0);
        assertTrue(sent.get("honorTime").getAsLong() > 0);

        DialogFragment medal = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag(TeacherAddHonourActivity.class.getName());
        // Waits for the medals to load into the dialog before confirming.
        waitFor("the medals", () -> withText(medal.getDialog().getWindow().getDecorView(), "荣誉之星") != null);
        medal.getDialog().findViewById(R.id.medal_sure).performClick();
        follow(TeacherSubmitSuccessActivity.class).onBackPressed();
        Intent back = started();   // the list, which comes back to the front with the screens above it closed
        assertStarted(TeacherHonourListActivity.class, back);
        // Resolves the intent against the manifest to check that the list is declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, back.resolveActivityInfo(add.getPackageManager(), 0).launchMode);
        JsonObject award = lastRequest("medal/sendByType");
        assertEquals("4", award.get("type").getAsString());
        // stuHonorId must carry the saved honour's id, not 0.
        assertFalse(award.get("stuHonorId").getAsString().equals("0"));
        TeacherHonourListActivity list = open(TeacherHonourListActivity.class);   // its row (tab 我录入): given, no more to give
        ((android.support.v4.view.ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        // The row's award_medal label reads 已颁发 once the medal has been sent.
        assertEquals("已颁发", ((android.widget.TextView) row(list.getWindow().getDecorView(), "数学竞赛二等奖").findViewById(R.id.award_medal)).getText().toString());
    }

    /** Follows the picker screen the form started, taps the row with this text (and the confirm button, if
     *  any) and hands its result back to the form. */
    private void pickResult(FragmentActivity form, Class<? extends Activity> screen, String row, int confirm) {
        // The form's latest started intent is the request, and opening it gives the picker screen.
        Intent request = started();
        assertStarted(screen, request);
        Activity picker = open(request);
        row(picker.getWindow().getDecorView(), row).performClick();
        // A confirm id of 0 means the screen returns on the row tap alone.
        if (confirm != 0) picker.findViewById(confirm).performClick();
        // Hands the picker's result code and intent to the form, as it would receive them when the
        // picker closes.
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Confirms the level/type wheel dialog on the choice shown. */
    private static void confirmPick(FragmentActivity form, String first) {
        // Same wait, confirm and wait steps as the parent test's helper of the same name.
        waitFor("the picker", () -> picker(form) != null);
        picker(form).getView().findViewById(R.id.btn_confirm).performClick();
        waitFor(first, () -> withText(form.getWindow().getDecorView(), first) != null);
    }

    private static Fragment picker(FragmentActivity form) {
        return form.getSupportFragmentManager().findFragmentByTag(BasePickDialog.class.getName());
    }


    /**
     * Writes a 40×30 ARGB PNG named award.png to the app cache. PNG compression ignores the
     * quality of 100, and a second call overwrites the file.
     */
    private static File photo() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "award.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

}
