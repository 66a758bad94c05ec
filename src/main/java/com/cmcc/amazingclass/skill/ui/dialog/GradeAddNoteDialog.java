/*
 * A centred, full-width dialog collects a text note and up to three album photos for a score and
 * passes them to the presenter. newInstance stores the lesson, score and student ids as arguments,
 * and the IGradeAddNote getters read them back. Adding a photo checks album permission, then opens
 * the Matisse picker limited to the free slots, and onActivityResult appends the picked paths to
 * the photo adapter. Sending calls gradeAddNote("") when no photo is attached and otherwise
 * startUpPhoto with the adapter's paths. upImagesResult closes the dialog.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.ui.adapter.PhotoAdapter;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.skill.presenter.GradeAddNotePresenter;
import com.cmcc.amazingclass.skill.presenter.view.IGradeAddNote;
import com.velradex.core.ui.dialog.BaseMvpDialog;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class GradeAddNoteDialog extends BaseMvpDialog<GradeAddNotePresenter> implements IGradeAddNote {
    /**
     * Argument keys written by newInstance and read back by getLessonId, getScoreId and
     * getStudentIds.
     */
    public static final String KEY_LESSON_ID = "key_lesson_id";
    public static final String KEY_SCORE_ID = "key_score_id";
    public static final String KEY_STUDENT_IDS = "key_student_ids";
    private final int RC_SCORE_PERMISSION = 1;
    /**
     * onActivityResult matches this code to pick out the picker's result from other results.
     */
    private final int RC_SCORE_SELECTOR = 11;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_comment)
    Button btnComment;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    private PhotoAdapter photoAdapter;

    /**
     * Callers must build the dialog through this method; with the bare constructor getArguments()
     * returns null and the id getters fail.
     */
    public static GradeAddNoteDialog newInstance(String lessonId, String scoreId, String stuId) {
        Bundle bundle = new Bundle();
        Log.e("studentIds", "studentIds====================" + stuId);
        bundle.putString(KEY_LESSON_ID, lessonId);
        bundle.putString(KEY_SCORE_ID, scoreId);
        bundle.putString(KEY_STUDENT_IDS, stuId);
        GradeAddNoteDialog gradeAddNoteDialog = new GradeAddNoteDialog();
        gradeAddNoteDialog.setArguments(bundle);
        return gradeAddNoteDialog;
    }

    @Override
    public GradeAddNotePresenter getPresenter() {
        return new GradeAddNotePresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        // Centres the window and widens it to the full screen width.
        dialog.getWindow().setGravity(Gravity.CENTER);

        int screenWidth = ScreenUtils.getScreenWidth();

        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = screenWidth;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses a three-column grid, which fits the three-photo limit in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, LinearLayoutManager.VERTICAL, false);
        rvPhotos.setLayoutManager(layoutManager);
        GridItemDecoration.Builder itemDecoration = new GridItemDecoration.Builder(getContext());
        itemDecoration.color(R.color.white).size(10);
        rvPhotos.addItemDecoration(itemDecoration.build());
        // Starts with no data; the adapter's data list is the only record of attached photos and
        // is read by the limit, send and button-enable checks.
        photoAdapter = new PhotoAdapter(null);
        rvPhotos.setAdapter(photoAdapter);
    }

    @Override
    protected void initEvents(View view) {
        super.initEvents(view);
        // The send button is enabled only while there is text or at least one photo.
        etContent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This follows the text and the attached photos. Clearing the text keeps sending
                // enabled while photos are attached.
                btnComment.setEnabled((s.length() > 0) || photoAdapter.getData().size() > 0);
            }
        });
    }

    @OnClick({R.id.add_photo, R.id.btn_comment, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_photo: {
                // With three photos already attached, the picker does not open and a short toast
                // is shown instead.
                if (photoAdapter.getData().size() >= 3) {
                    ToastUtils.showShort("最多选择三张图片");
                    return;
                }
                // Without album permission, the method requests it under RC_SCORE_PERMISSION, and
                // the annotated startAddAlbumPhoto runs after the grant.
                if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.ALBUM_PERMS)) {
                    EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album), RC_SCORE_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
                } else {
                    startAddAlbumPhoto();
                }
                break;
            }
            case R.id.btn_comment: {
                // Rejects a send that has neither photos nor text. Text made only of spaces still
                // counts as content here.
                if (photoAdapter.getData().size() <= 0 && TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showShort("提交信息不能为空");
                    return;
                }
                // Text-only notes go straight to gradeAddNote with an empty string. Notes with
                // photos start the photo upload with the local paths instead.
                if (photoAdapter.getData().size() <= 0) {
                    mPresenter.gradeAddNote("");
                } else {
                    mPresenter.startUpPhoto(photoAdapter.getData());
                }
                break;
            }
            case R.id.btn_close: {
                dismiss();
                break;
            }
        }
    }

    @AfterPermissionGranted(RC_SCORE_PERMISSION)
    private void startAddAlbumPhoto() {
        int maxSelected;
        int photoSize = photoAdapter.getData().size();
        // The picker limit is the remaining slots. For example, one attached photo gives 3 - 1 =
        // 2, and none gives 3.
        maxSelected = photoSize > 0 ? 3 - photoSize : 3;
        MatisseUtils.from(this).maxSelectable(maxSelected).forResult(RC_SCORE_SELECTOR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this picker's successful result is handled. A cancelled pick leaves the adapter
        // unchanged.
        if (requestCode == RC_SCORE_SELECTOR && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picked paths are filtered through getListRemoveNull and then appended after any
            // photos already attached.
            List<String> localPaths = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            photoAdapter.addData(localPaths);
            // The button state follows whether any photo or text is present.
            btnComment.setEnabled(photoAdapter.getData().size() > 0 || !TextUtils.isEmpty(etContent.getText()));
        }
    }

    @Override
    public String getLessonId() {
        // Reads the argument set by newInstance.
        return getArguments().getString(KEY_LESSON_ID);
    }

    @Override
    public String getScoreId() {
        return getArguments().getString(KEY_SCORE_ID);
    }

    @Override
    public String getContent() {
        // Returns the note text as it stands when the presenter asks for it, which happens at send
        // time.
        return etContent.getText().toString();
    }

    @Override
    public String getStudentIds() {
        return getArguments().getString(KEY_STUDENT_IDS);
    }

    /**
     * The presenter calls this after the photo upload to close the dialog.
     */
    @Override
    public void upImagesResult() {
        dismiss();
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_grade_add_note;
    }
}
