/*
 * Asks for confirmation before deleting a grade: a confirm tap dismisses the dialog and calls the
 * presenter's deleteGrade, while cancel only dismisses. The lesson and score IDs given to
 * newInstance are kept in the arguments and served back through the IDeleteGrade getters.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.skill.presenter.DeleteGradePresenter;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteGrade;
import com.velradex.core.ui.dialog.BaseMvpDialog;

public class DeleteGradeDialog extends BaseMvpDialog<DeleteGradePresenter> implements IDeleteGrade {
    public static final String KEY_LESSON_ID = "key_lesson_id";
    public static final String KEY_SCORE_ID = "key_score_id";

    public static DeleteGradeDialog newInstance(String lessonId, String scoreId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LESSON_ID, lessonId);
        bundle.putString(KEY_SCORE_ID, scoreId);
        DeleteGradeDialog deleteGradeDialog = new DeleteGradeDialog();
        deleteGradeDialog.setArguments(bundle);
        return deleteGradeDialog;
    }

    @Override
    public DeleteGradePresenter getPresenter() {
        return new DeleteGradePresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both buttons close the dialog first; only confirm then triggers the delete.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_cancel:
                break;
            case R.id.btn_confirm:
                mPresenter.deleteGrade();
                break;
        }
    }

    @Override
    public String getLessonId() {
        // Returns whatever newInstance stored, which is null if null was passed in.
        return getArguments().getString(KEY_LESSON_ID);
    }

    @Override
    public String getScoreId() {
        return getArguments().getString(KEY_SCORE_ID);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_delete_grade;
    }
}
