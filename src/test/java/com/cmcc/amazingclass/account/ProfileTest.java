/*
 * Drives the teacher's profile screens under Robolectric against the stub backend. Each test logs
 * a teacher in with its own phone number, opens an edit screen from the home or profile, and then
 * checks both the request the app sent and what it caches or shows. The avatar tests share
 * pickAndCrop, which runs a generated PNG through the album pick and a real UCrop run, then
 * returns the cropped bytes so they can be compared with the uploaded object. Screens started for
 * a result are opened from the recorded intent, and their result is delivered back with
 * receiveResult, so the steps must follow the order the app would use. Two tests swap the OSS
 * client inside the OssManager singleton so that the upload fails.
 */
package com.cmcc.amazingclass.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.oss.OssManager;
import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.ui.TeacherRootActivity;
import com.cmcc.amazingclass.login.ui.dialog.VerifyCodeImageDialog;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.user.ui.EditPwdActivity;
import com.cmcc.amazingclass.user.ui.EditUserDataActivity;
import com.cmcc.amazingclass.user.ui.EditUserPhoneActivity;
import com.cmcc.amazingclass.user.ui.SettingUserSubjectActivity;
import com.cmcc.amazingclass.user.ui.TeacherInfoActivity;
import com.google.gson.JsonObject;
import com.velradex.core.common.BaseConstant;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import stubserver.StubServer;

/** The profile (avatar by photo or system icon, name, phone, password, subject) and the one a new teacher fills in first. */
public class ProfileTest extends AccountAppTest {

    /**
     * Taps the user info row on the teacher home for this phone number and returns the
     * TeacherInfoActivity that the tap starts.
     */
    private TeacherInfoActivity profile(String phone) throws Exception {
        teacherHome(phone).findViewById(R.id.rl_user_info).performClick();
        return to(TeacherInfoActivity.class);
    }

    /**
     * performIdentifierAction returns false when no menu item with that id handles the action, so
     * the assertion catches a screen whose confirm item is missing instead of silently doing
     * nothing.
     */
    private static void confirm(Activity screen) {
        MainStatusBar bar = screen.findViewById(R.id.status_bar_shadow);
        assertTrue(bar.titleToolBar.getMenu().performIdentifierAction(R.id.meun_confirm, 0));
    }

    private static BottomPhotoDialog photoDialog(FragmentActivity screen) {
        // The dialog is a fragment tagged with its class name, and its show may not have committed
        // yet, so the wait comes first. The fragment is looked up again after the wait because the
        // lambda cannot hand it out.
        waitFor("the photo dialog", () -> screen.getSupportFragmentManager().findFragmentByTag(BottomPhotoDialog.class.getName()) != null);
        return (BottomPhotoDialog) screen.getSupportFragmentManager().findFragmentByTag(BottomPhotoDialog.class.getName());
    }

    /** Picks a photo from the album as the gallery app would, and lets the crop screen cut it. */
    private byte[] pickAndCrop(FragmentActivity screen) throws Exception {
        // External storage is reported as mounted, and storage and camera permissions are granted
        // in the shadow application, before the album button is pressed. This way the pick is not
        // held up on either.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        photoDialog(screen).getView().findViewById(R.id.btn_album).performClick();
        // The album button must start an ACTION_PICK intent. The same intent object is the key
        // receiveResult later uses to route the answer back to the screen.
        Intent pick = next();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(screen.getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a 400 by 300 ARGB bitmap as PNG at quality 100 into the screen's cache
            // directory. The file's URI is what the pick result hands back.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick as the gallery would, with the file URI as data. The screen reacts by
        // starting the crop screen, which next() picks up.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent crop = next();
        assertStarted(UCropActivity.class, crop);
        // UCropActivity is built from the exact crop intent the app sent, so it reads the source
        // and output URIs from it. It sets its result during setup, and the next line asserts that
        // result is RESULT_OK.
        ActivityController<UCropActivity> cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper.get()).getResultCode());
        Intent cropped = shadowOf(cropper.get()).getResultIntent();
        // The cropper is destroyed before its result is fed back, so it does not stay alive across
        // the rest of the test.
        cropper.destroy();
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, cropped);
        // Reads the output file named in the crop result, so callers compare against exactly the
        // bytes the app was handed to upload.
        return java.nio.file.Files.readAllBytes(new File(UCrop.getOutput(cropped).getPath()).toPath());
    }

    /** Answers the image code dialog with the code its picture shows. */
    private static void answerImageCode(FragmentActivity screen) {
        // A one-element array lets the waiting lambda store the dialog it finds, since a lambda
        // may only capture effectively final locals.
        VerifyCodeImageDialog[] dialog = new VerifyCodeImageDialog[1];
        // Waits until the dialog both exists and has created its view, because the field and views
        // below are read from it.
        waitFor("the image code dialog", () -> (dialog[0] = (VerifyCodeImageDialog) screen.getSupportFragmentManager()
                .findFragmentByTag(VerifyCodeImageDialog.class.getName())) != null && dialog[0].getView() != null);
        // Reads the dialog's private localCode field by reflection and types it back. The check
        // then passes without reading the drawn picture.
        String shown = ReflectionHelpers.getField(dialog[0], "localCode");
        ((EditText) dialog[0].getView().findViewById(R.id.et_verify_code)).setText(shown);
        dialog[0].getView().findViewById(R.id.btn_confirm).performClick();
    }

    private static byte[] download(String url) throws Exception {
        // try-with-resources closes the stream even when the read fails. transferTo copies the
        // whole body into memory.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toByteArray();
        }
    }

    @Test
    public void photoAvatarIsCroppedUploadedAndSaved() throws Exception {
        TeacherInfoActivity screen = profile("13800002001");
        screen.findViewById(R.id.btn_teacher_head).performClick();
        byte[] cropped = pickAndCrop(screen);
        expectToast("修改头像成功");
        // The key sent as iconUrl must be an object path under icon/parent/<userId>/ made of
        // digits and .png. For example, user 57 might send icon/parent/57/123.png.
        String key = lastRequest("user/edit").get("iconUrl").getAsString();
        assertTrue(key, key.matches("icon/parent/" + UserCacheUtils.getUserId() + "/\\d+\\.png"));
        // Downloading the cached head photo must yield the cropped bytes, which ties the saved URL
        // to the very object the crop produced.
        assertArrayEquals(cropped, download(UserCacheUtils.getUserHeadPhoto()));   // the stored object, as the app now shows it
    }

    @Test
    public void photoAvatarThatFailsToUploadIsNotSaved() throws Exception {
        TeacherInfoActivity screen = profile("13800002009");
        // Replaces the client held in the OssManager singleton with one aimed at port 1 on
        // loopback, using the same credentials and a default configuration, so the upload that
        // follows fails.
        ReflectionHelpers.setField(OssManager.getInstance(), "oss", new OSSClient(screen, "http://127.0.0.1:1",   // no network
                new OSSPlainTextAKSKCredentialProvider(BaseConstant.ACCESS_KEY_ID, BaseConstant.ACCESS_KEY_SECRET), new ClientConfiguration()));
        // Counting user/edit requests before the attempt lets the last assertion show that the
        // failed upload led to no save.
        int saved = StubServer.received("user/edit").size();
        screen.findViewById(R.id.btn_teacher_head).performClick();
        pickAndCrop(screen);
        expectToast("上传头像失败");
        // Waits for the latest dialog to close before counting, so that any save following the
        // failure would already have been sent.
        waitFor("the loading closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(saved, StubServer.received("user/edit").size());   // the photo kept, not cleared
    }

    @Test
    public void systemIconBecomesAvatar() throws Exception {
        TeacherInfoActivity screen = profile("13800002002");
        screen.findViewById(R.id.btn_teacher_head).performClick();
        // btn_system opens PhotoUserSystemDialog, found by its class-name tag in the same way as
        // the photo dialog.
        photoDialog(screen).getView().findViewById(R.id.btn_system).performClick();
        waitFor("the icons", () -> screen.getSupportFragmentManager().findFragmentByTag(PhotoUserSystemDialog.class.getName()) != null);
        PhotoUserSystemDialog icons = (PhotoUserSystemDialog) screen.getSupportFragmentManager().findFragmentByTag(PhotoUserSystemDialog.class.getName());
        RecyclerView grid = icons.getView().findViewById(R.id.rv_syste_photo);
        // The grid must hold four icons. Position 1 is the second one, and the expected path ends
        // in usericon_2, so list position 1 maps to icon number 2.
        assertEquals(4, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        expectToast("修改头像成功");
        assertEquals("images/usericon/usericon_2.png", lastRequest("user/edit").get("iconUrl").getAsString());
        // A system icon is kept as its relative path rather than uploaded, so the cached head
        // photo equals the key that was sent.
        assertEquals("images/usericon/usericon_2.png", UserCacheUtils.getUserHeadPhoto());
    }

    @Test
    public void nameIsEditedAndShown() throws Exception {
        // The home is kept in a local so that its own head image can be checked at the end.
        TeacherRootActivity home = teacherHome("13800002003");
        home.findViewById(R.id.rl_user_info).performClick();
        TeacherInfoActivity screen = to(TeacherInfoActivity.class);
        screen.findViewById(R.id.btn_teacher_name).performClick();
        // The name editor is started for a result, and its intent is kept to deliver that result
        // back to the profile screen later.
        Intent edit = next();
        EditNameActivity name = open(edit);
        ((EditText) name.findViewById(R.id.et_user_name)).setText("");
        confirm(name);
        // An empty name is refused with a toast, and the editor stays open for the next attempt.
        expectToast("名字不能为空");
        ((EditText) name.findViewById(R.id.et_user_name)).setText("王老师");
        confirm(name);
        assertTrue(name.isFinishing());
        // The editor and the profile screen run separately here, so the editor's result code and
        // intent are handed to the profile screen by hand.
        shadowOf(screen).receiveResult(edit, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        expectToast("修改成功");
        assertEquals("王老师", lastRequest("user/edit").get("userName").getAsString());
        assertEquals("王老师", ((TextView) screen.findViewById(R.id.tv_teacher_name)).getText().toString());
        // After the rename, the profile's head image and the home's head image must each hold a
        // drawable.
        waitFor("the default head", () -> ((ImageView) screen.findViewById(R.id.img_teacher_head)).getDrawable() != null   // as the user has no photo
                && ((ImageView) home.findViewById(R.id.img_user_head)).getDrawable() != null);
    }

    @Test
    public void phoneIsChangedWithSmsCode() throws Exception {
        TeacherInfoActivity screen = profile("13800002004");
        screen.findViewById(R.id.btn_edit_phone_num).performClick();
        EditUserPhoneActivity phone = to(EditUserPhoneActivity.class);
        ((EditText) phone.findViewById(R.id.et_user_phone_num)).setText("13800002014");
        confirm(phone);
        // Confirming the new number before any SMS code has been sent or typed is refused with a
        // toast.
        expectToast("验证码不能为空");
        phone.findViewById(R.id.tv_send_auth_code).performClick();
        // Tapping send raises the image code dialog first. Only after it is answered does
        // sendCodeByCheck go out, and it carries the new number rather than the logged-in one.
        answerImageCode(phone);
        expectToast("发送成功");
        assertEquals("13800002014", lastRequest("sendCodeByCheck").get("phone").getAsString());
        ((EditText) phone.findViewById(R.id.et_user_sms)).setText("5678");
        confirm(phone);
        expectToast("手机修改成功");
        assertTrue(phone.isFinishing());
        JsonObject sent = lastRequest("user/editPhone");
        assertEquals("13800002014", sent.get("phone").getAsString());
        assertEquals("5678", sent.get("verifyCode").getAsString());
        // The profile screen shows the new number once the change succeeds, without being
        // reopened.
        assertEquals("13800002014", ((TextView) screen.findViewById(R.id.tv_teacher_account)).getText().toString());
    }

    @Test
    public void passwordChangeNeedsMatchingConfirmation() throws Exception {
        profile("13800002005").findViewById(R.id.btn_edit_phone_password).performClick();
        EditPwdActivity pwd = to(EditPwdActivity.class);
        ((EditText) pwd.findViewById(R.id.et_old_pwd)).setText("oldpw1");
        ((EditText) pwd.findViewById(R.id.et_new_paw)).setText("newpw1");
        ((EditText) pwd.findViewById(R.id.et_acknowledgement_pwd)).setText("newpw");
        // With the confirmation at five characters the button stays disabled. At six characters
        // but different from the new password it is enabled, and the mismatch is caught on click
        // with a toast.
        assertFalse(pwd.findViewById(R.id.btn_edit_pwd).isEnabled());
        ((EditText) pwd.findViewById(R.id.et_acknowledgement_pwd)).setText("newpw2");
        pwd.findViewById(R.id.btn_edit_pwd).performClick();
        expectToast("两次输入密码不一致");
        ((EditText) pwd.findViewById(R.id.et_acknowledgement_pwd)).setText("newpw1");
        pwd.findViewById(R.id.btn_edit_pwd).performClick();
        // The success notice has no known tag, so it is found as any fragment whose view has
        // tv_agility_content showing that text.
        waitFor("the success notice", () -> pwd.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getView() != null && f.getView().findViewById(R.id.tv_agility_content) != null
                        && "修改密码成功".equals(((TextView) f.getView().findViewById(R.id.tv_agility_content)).getText().toString())));
        JsonObject sent = lastRequest("user/editPassword");
        assertEquals("oldpw1", sent.get("oldPassword").getAsString());
        // The request carries the old password and the new one exactly as typed.
        assertEquals("newpw1", sent.get("password").getAsString());
    }

    @Test
    public void verifiedTeacherPicksSubject() throws Exception {
        TeacherRootActivity home = teacherHome("13800002006");
        // Adds the teacher to a school, with a subject, straight through the backend using the
        // cached token. The teacher therefore has a school before the subject screen opens.
        post("school/add.json", "token", UserCacheUtils.getToken(), "schoolName", "实验小学", "address", "学府路1号", "teacherSubjectName", "语文");
        UserCacheUtils.cacheUserSchoolStauts(1);   // the school has verified this teacher
        home.findViewById(R.id.rl_user_info).performClick();
        to(TeacherInfoActivity.class).findViewById(R.id.btn_edit_subject).performClick();
        SettingUserSubjectActivity subject = to(SettingUserSubjectActivity.class);
        RecyclerView list = subject.findViewById(R.id.rv_subject_list);
        waitFor("the subjects", () -> list.getAdapter().getItemCount() > 0);
        subject.findViewById(R.id.btn_join_school).performClick();
        // Joining without a selected subject is refused with a toast, and the screen stays open.
        expectToast("请选择执教学科");
        // Row 1 is the second entry the backend lists. The cached subject name read at the end
        // shows which subject that entry is.
        row(list, 1).performClick();
        subject.findViewById(R.id.btn_join_school).performClick();
        expectToast("修改学科成功");
        assertTrue(subject.isFinishing());
        assertEquals("数学", UserCacheUtils.getUserSubjectName());
    }

    @Test
    public void firstProfileWithNameOnlyIsSaved() throws Exception {
        loggedIn("13800002008", 1);
        // For this account the home leads on to EditUserDataActivity by itself, without any tap.
        open(TeacherRootActivity.class);
        EditUserDataActivity data = to(EditUserDataActivity.class);
        ((EditText) data.findViewById(R.id.et_user_name)).setText("周老师");
        data.findViewById(R.id.btn_save_info).performClick();
        waitFor("the saved profile", data::isFinishing);
        assertEquals("周老师", lastRequest("user/edit").get("userName").getAsString());
        // No photo was chosen, so user/edit carries no iconUrl key at all rather than an empty
        // one.
        assertFalse(lastRequest("user/edit").has("iconUrl"));
    }

    @Test
    public void newTeacherWithoutNameFillsInProfileFirst() throws Exception {
        loggedIn("13800002007", 1);   // no name yet, no school
        open(TeacherRootActivity.class);
        EditUserDataActivity data = to(EditUserDataActivity.class);
        // With the form still empty, saving starts out disabled.
        assertFalse(data.findViewById(R.id.btn_save_info).isEnabled());
        data.findViewById(R.id.img_user_head).performClick();
        byte[] cropped = pickAndCrop(data);
        // The upload finishes in the background. The wait reads the presenter's private
        // userHeadPhoto field, which becomes non-null once the upload is done, before the name is
        // typed and saved.
        waitFor("the upload", () -> ReflectionHelpers.getField(data.mPresenter, "userHeadPhoto") != null);
        ((EditText) data.findViewById(R.id.et_user_name)).setText("李老师");
        data.findViewById(R.id.btn_save_info).performClick();
        waitFor("the saved profile", data::isFinishing);
        JsonObject sent = lastRequest("user/edit");
        assertEquals("李老师", sent.get("userName").getAsString());
        // The icon key sent is the uploaded object under icon/parent/, and downloading the cached
        // photo must give back the cropped bytes.
        assertTrue(sent.get("iconUrl").getAsString().startsWith("icon/parent/"));
        assertArrayEquals(cropped, download(UserCacheUtils.getUserHeadPhoto()));
        assertEquals("李老师", UserCacheUtils.getUserName());
    }
}
