/*
 * Shows a centered dialog for adding a note of text and up to three photos to the score whose id
 * is stored in the dialog's arguments. Photos come from a picker opened after the album permission
 * is held, and are appended to photoAdapter, whose data list is the single record of chosen
 * photos. The comment button is enabled whenever text or photos are present. On submit, a
 * text-only note goes straight to the presenter's gradeAddNote, otherwise the photo list is handed
 * to startUpPhoto, and the presenter reads back the id and text through getScoreId and getContent.
 */
package com.cmcc.amazingclass.week.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.cmcc.amazingclass.week.presenter.WeekGradeAddNotePresenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekGradeAddNote;
import com.velradex.core.ui.dialog.BaseMvpDialog;
import com.zhihu.matisse.Matisse;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WeekGradeAddNoteDialog extends BaseMvpDialog<WeekGradeAddNotePresenter> implements IWeekGradeAddNote {
    /**
     * Argument key under which newInstance stores the score id and getScoreId reads it back.
     */
    public static final String        KEY_SCORE_ID          = "key_score_id";
    @BindView(R.id.et_content)EditText    etContent;
    @BindView(R.id.btn_comment)Button      btnComment;
    @BindView(R.id.rv_photos)RecyclerView  rvPhotos;
    private       PhotoAdapter        photoAdapter;
    private final int                 RC_SCORE_PERMISSION   = 1;
    /**
     * Passed to the picker's forResult and checked again in onActivityResult to recognise its
     * result.
     */
    private final int                 RC_SCORE_SELECTOR     = 11;

    /**
     * Creating the dialog through this factory is what makes getArguments non-null when getScoreId
     * runs.
     */
    public static WeekGradeAddNoteDialog newInstance(String scoreId){
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SCORE_ID,scoreId);
        WeekGradeAddNoteDialog dialog = new WeekGradeAddNoteDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override protected int obtainCreateViewID() {
        return R.layout.dialog_week_grade_add_note;
    }

    @Override public WeekGradeAddNotePresenter getPresenter() {
        return new WeekGradeAddNotePresenter();
    }

    /**
     * Stretches the window to the full screen width and lets a tap outside the dialog dismiss it.
     */
    @Override protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setGravity(Gravity.CENTER);
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width;
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override protected void initEvents(View view) {
        super.initEvents(view);
        etContent.addTextChangedListener(new OnTextChangedListener() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled while there is text or at least one photo. The click handler still
                // rejects a note that has neither text nor photos.
                btnComment.setEnabled(s.length() > 0 || photoAdapter.getData().size() > 0);
            }
        });
    }

    @Override protected void initDatas() {
        super.initDatas();
        // Three columns, so the maximum of three photos fills exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),3,GridLayoutManager.VERTICAL,false);
        rvPhotos.setLayoutManager(gridLayoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getContext());
        builder.color(R.color.white).size(10);
        rvPhotos.addItemDecoration(builder.build());
        // getData() on this adapter serves as the list of chosen photos for every size check in
        // the dialog.
        photoAdapter = new PhotoAdapter(null);
        rvPhotos.setAdapter(photoAdapter);
    }

    @OnClick({R.id.btn_close, R.id.btn_comment,R.id.add_photo}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.add_photo:
                // Stops at three photos before any permission request or picker launch.
                if (photoAdapter.getData().size()>=3){
                    ToastUtils.showShort("最多选择三张图片");
                    return;
                }
                if (EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.ALBUM_PERMS)){
                    startAddAlbumPhoto();
                }else {
                    EasyPermissions
                            .requestPermissions(this, getString(R.string.hint_permission_album),
                                    RC_SCORE_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
                }
                break;
            case R.id.btn_comment:
                // Rejects a note that has neither photos nor text, even though the button may be
                // enabled.
                if (photoAdapter.getData().size()<=0 && TextUtils.isEmpty(etContent.getText().toString())){
                    ToastUtils.showShort("提交信息不能为空");
                    return;
                }
                // With no photos there is nothing to upload, so the note is sent at once with an
                // empty string as its argument.
                if (photoAdapter.getData().size()<=0){
                    mPresenter.gradeAddNote("");
                    return;
                }
                // The presenter handles the upload, and its later call to upImagesResult closes
                // the dialog.
                this.mPresenter.startUpPhoto(photoAdapter.getData());
                break;
        }
    }
    @AfterPermissionGranted(1)
    private void startAddAlbumPhoto() {
        // Caps the picker at the remaining slots: with 1 photo chosen, 3 - 1 = 2 more are allowed;
        // with none, the ternary gives 3, the same as 3 - 0.
        MatisseUtils.from(this)
                .maxSelectable(photoAdapter.getData().size() > 0 ? 3 - photoAdapter.getData().size() : 3)
                .forResult(RC_SCORE_SELECTOR);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SCORE_SELECTOR && resultCode == Activity.RESULT_OK){
            if (data != null) {
                List<String> list = Matisse.obtainPathResult(data);
                // The picked paths pass through getListRemoveNull before being appended to the
                // existing photos.
                List<String> newList = StringUtils.getListRemoveNull(list);
                photoAdapter.addData(newList);
                // The button state follows whether any photo or text is present.
                btnComment.setEnabled(photoAdapter.getData().size() > 0 || !TextUtils.isEmpty(etContent.getText()));
            }
        }
    }

    @Override public String getScoreId() {
        // Returns the id that newInstance put into the arguments.
        return getArguments().getString(KEY_SCORE_ID);
    }

    /**
     * Read by the presenter when it sends the note, so it returns the text as it stands at that
     * moment.
     */
    @Override public String getContent() {
        return etContent.getText().toString();
    }

    /**
     * Called once the upload step completes, and closes the dialog.
     */
    @Override public void upImagesResult() {
        dismiss();
    }
}
