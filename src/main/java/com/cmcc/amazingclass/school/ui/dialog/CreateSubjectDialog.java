/*
 * Dialog that collects a subject name and passes it to a registered listener. The view binding
 * wires the text field and both buttons, and both buttons route to onViewClicked. If no listener
 * is set, a valid confirm still closes the dialog but the name goes nowhere.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.app.Dialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.ClearableEditText;
import com.velradex.core.ui.dialog.BaseDialog;

public class CreateSubjectDialog extends BaseDialog {
    @BindView(R.id.et_subject_name)
    ClearableEditText etSubjectName;
    private OnCreateSubjectListener onCreateSubjectListener;

    public void setOnCreateSubjectListener(OnCreateSubjectListener onCreateSubjectListener) {
        this.onCreateSubjectListener = onCreateSubjectListener;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected void initEvents(View view) {

    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_subject_create;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // Validation runs in order: an empty name, then a name longer than five
                // characters. Either case shows a toast and keeps the dialog open. For example, a
                // six-character name is rejected and a five-character name is accepted.
                String subjectName = etSubjectName.getText().toString();
                if (Helper.isEmpty(subjectName)) {
                    ToastUtils.showShort("请输入学科名称");
                    return;
                }

                if (subjectName.length() > 5) {
                    ToastUtils.showShort("学科名称过长");
                    return;
                }
                // The dialog is dismissed before the callback fires, so the listener runs after
                // closing has begun.
                dismiss();
                if (onCreateSubjectListener != null) {
                    onCreateSubjectListener.onCreateSubject(subjectName);
                }
                break;
        }
    }

    public interface OnCreateSubjectListener {
        void onCreateSubject(String subjectName);
    }
}
