package com.cmcc.amazingclass.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.work.ui.CreatePlanActivity;
import com.cmcc.amazingclass.work.ui.SelectUserSubjectActivity;
import com.cmcc.amazingclass.work.ui.fragment.WorkListFragment;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** WorkListFragment's "+" 布置作业 → subject → CreatePlanActivity text, a photo, a class's students → batchAdd type 1. */
public class PlanPostTest extends WorkTest {

    @Test
    public void teacherPostsAPlanToAClass() throws Exception {
        // The names after the phone number become the class's students. WorkReviewTest relies on
        // the same rule when it reads students by index.
        teacher("13800000301", "张三", "李四");
        // The tab is kept so its list can be checked for the new plan once release has run.
        WorkListFragment tab = workTab();
        tab.getView().findViewById(R.id.menu_add).performClick();
        tap("布置作业");
        SelectUserSubjectActivity subjects = follow(SelectUserSubjectActivity.class);
        tap("语文");
        // Both marks are sampled after tapping 語文. Grey has equal red and blue channels, so
        // unequal channels mean the tinted selection colour.
        int chosen = mark(subjects.findViewById(R.id.rv_subject_list), "语文"), other = mark(subjects.findViewById(R.id.rv_subject_list), "数学");
        assertTrue(Color.red(chosen) != Color.blue(chosen) && Color.red(other) == Color.blue(other));   // the chosen subject's mark coloured, the others grey
        subjects.findViewById(R.id.btn_complete).performClick();
        CreatePlanActivity plan = follow(CreatePlanActivity.class);
        ((EditText) plan.findViewById(R.id.et_content_text)).setText("背诵第三课");

        chooseWholeClass(plan);

        // The album permission is granted before the photo click, so the click can start the
        // picker intent that started() then returns.
        shadowOf(plan.getApplication()).grantPermissions(CommonConstant.permission.ALBUM_PERMS);
        click(plan.findViewById(R.id.btn_photo));
        Intent picker = started();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Returns RESULT_OK to the activity for the picker intent, with pickedPhoto() as the data,
        // as if a photo had been chosen.
        shadowOf(plan).receiveResult(picker, Activity.RESULT_OK, pickedPhoto());
        click(plan.findViewById(R.id.release));
        assertStarted(TeacherRootActivity.class, started());   // the screen hands over at once; upload and post go on
        expectCustomToast("发布成功");
        // Every field is read back as a string. Type 1 marks a plan, while notices go out as type
        // 2.
        JsonObject sent = lastRequest("homework/batchAdd");
        assertEquals("1", sent.get("type").getAsString());
        // The expected id is taken from the extras the subject screen passed, so the check holds
        // whatever id 語文 has on the server.
        assertEquals(String.valueOf(plan.getIntent().getExtras().getInt("key_subject_id")), sent.get("subjectId").getAsString());   // 语文, as chosen
        // With a single class chosen, classIdList is just that one id, with no separator.
        assertEquals(String.valueOf(classId), sent.get("classIdList").getAsString());
        assertEquals("背诵第三课", sent.get("content").getAsString());
        // files is a comma-separated list of uploaded keys, so one picked photo gives exactly one
        // entry.
        assertEquals(1, sent.get("files").getAsString().split(",").length);
        row(tab.getView().findViewById(R.id.rv_work_list), "背诵第三课");   // the tab reloads with the new plan
    }

    /** A photo that can't be uploaded (no network) stops the post, and the teacher is told. */
    @Test
    public void aPlanWhosePhotoCannotBeUploadedIsNotPosted() throws Exception {
        teacher("13800000311", "周七");
        // Opened directly with the extras SelectUserSubjectActivity would pass, which skips the
        // menu path tested above.
        CreatePlanActivity plan = open(new Intent(RuntimeEnvironment.getApplication(), CreatePlanActivity.class).putExtra("key_subject_id", 1).putExtra("key_subject_name", "语文"));
        ((EditText) plan.findViewById(R.id.et_content_text)).setText("预习第四课");
        chooseWholeClass(plan);
        shadowOf(plan.getApplication()).grantPermissions(CommonConstant.permission.ALBUM_PERMS);
        click(plan.findViewById(R.id.btn_photo));
        shadowOf(plan).receiveResult(started(), Activity.RESULT_OK, pickedPhoto());
        // The current client is saved first. OssManager is a singleton shared by every later test
        // in the same process, so it must get its own client back.
        Object storage = ReflectionHelpers.getField(OssManager.getInstance(), "oss");
        // Nothing answers at port 1 on the loopback address, so the photo upload fails as it would
        // with no network.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(plan, "http://127.0.0.1:1",
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        // Counting before release lets the last check prove that no new batchAdd arrived, whatever
        // earlier tests had posted.
        int posted = StubServer.received("homework/batchAdd").size();
        click(plan.findViewById(R.id.release));
        expectToast("发布失败");
        // The client is restored before the assertion, so a failing check cannot leave the broken
        // client in place for other tests.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", storage);
        assertEquals(posted, StubServer.received("homework/batchAdd").size());   // not posted without its photo
    }

    /** A draft saved with feedback off comes back with feedback off. */
    @Test
    public void aDraftKeepsFeedbackOff() throws Exception {
        teacher("13800000310", "王五");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatePlanActivity.class).putExtra("key_subject_id", 1).putExtra("key_subject_name", "语文");
        CreatePlanActivity plan = open(intent);
        ((EditText) plan.findViewById(R.id.et_content_text)).setText("抄写生字");
        // One click flips feedback from its default to off. Off is the state the reopened draft
        // must keep.
        click(plan.findViewById(R.id.switch_feedback));
        plan.onBackPressed();   // the first back closes the guide
        plan.onBackPressed();
        // The second back press raises the AgilityDialog. confirm then picks its save-and-exit
        // choice.
        waitShown(plan, AgilityDialog.class);
        confirm(plan);   // 保存并退出
        // Reopened with the very same intent and extras, so the draft saved for this subject is
        // the one loaded.
        CreatePlanActivity again = open(intent);
        assertEquals("抄写生字", ((EditText) again.findViewById(R.id.et_content_text)).getText().toString());
        assertFalse(((Switch) again.findViewById(R.id.switch_feedback)).isChecked());
    }

    /** The middle colour of the choice mark on the list's row of this subject. */
    private static int mark(android.support.v7.widget.RecyclerView list, String subject) {
        // Climbs from the subject's text view to its parent row, then takes the img_is_select
        // bitmap. This cast only works if that drawable is a BitmapDrawable.
        Bitmap b = ((BitmapDrawable) ((ImageView) ((android.view.View) row(list, subject).getParent()).findViewById(R.id.img_is_select)).getDrawable()).getBitmap();
        // The centre pixel is read so the colour comes from inside the mark, not from its edge.
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }
}
