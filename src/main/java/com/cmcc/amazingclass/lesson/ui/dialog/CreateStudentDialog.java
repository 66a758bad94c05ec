/*
 * Collects a new student's name and optional number for a class and hands creation to
 * CreateStudentDialogPresenter. The class id travels in the arguments, and the presenter reads the
 * id, name and number back through the ICreateStudentDialog getters. It replies through httpResult
 * to flag a duplicate name or number, or through dialogDismiss to close. The confirm button checks
 * input locally first, so only a non-blank name with a number that is empty or nonzero reaches the
 * presenter.
 */
package com.cmcc.amazingclass.lesson.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.FilterPatternUtils;
import com.cmcc.amazingclass.lesson.presenter.CreateStudentDialogPresenter;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateStudentDialog;
import com.velradex.core.ui.dialog.BaseMvpDialog;

public class CreateStudentDialog extends BaseMvpDialog<CreateStudentDialogPresenter> implements ICreateStudentDialog {

    @BindView(R.id.edit_name)
    EditText editName;

    @BindView(R.id.name_exist)
    TextView nameExist;

    @BindView(R.id.edit_number)
    EditText editNumber;

    @BindView(R.id.number_exist)
    TextView numberExist;

    @BindView(R.id.cancel)
    TextView cancel;

    @BindView(R.id.sure)
    TextView sure;

    public static CreateStudentDialog newInstance(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_class_id", classId);

        CreateStudentDialog dialog = new CreateStudentDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.layout_create_student_dialog;
    }

    @Override
    public CreateStudentDialogPresenter getPresenter() {
        // Returns a new presenter object on every call.
        return new CreateStudentDialogPresenter();
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();

        // 设置Dialog宽度
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is 90% of the screen width: 720 pixels gives 648.
        params.width = (int) (screenWidth * 0.9f);

        dialog.getWindow().setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initEvents(View v) {
        super.initEvents(v);

        InputFilter nameInputFilter = FilterPatternUtils.getUtils().getEditTextNumberCharAndChineseFilter();
        InputFilter inputLengthFilter = FilterPatternUtils.getUtils().getEditTextInputLengthFilter(5);
        // Both filters apply: one limits which characters are accepted, and the other caps the
        // name at 5 characters.
        editName.setFilters(new InputFilter[]{nameInputFilter, inputLengthFilter});

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces are stripped only for this check, so "  " is rejected while a name that
                // is sent keeps its spaces.
                if (TextUtils.isEmpty(getStuName().replace(" ", ""))) {
                    ToastUtils.showShort("请输入姓名");
                    return;
                }

                // An empty number is allowed. A non-empty one is parsed, so "0" and "000" both
                // give 0 and are rejected.
                if (!TextUtils.isEmpty(getStuNumber())
                        && Integer.valueOf(getStuNumber()) == 0) {
                    ToastUtils.showShort("学号不能为0");
                    return;
                }
                mPresenter.createStudent();
            }
        });

    }

    @Override
    public String getClassId() {
        return getArguments().getString("key_class_id");
    }

    @Override
    public String getStuName() {
        return editName.getText().toString();
    }

    @Override
    public String getStuNumber() {
        return editNumber.getText().toString();
    }

    @Override
    public void httpResult(String examName, String stuNumber) {
        // Each warning shows when its string is non-empty. Otherwise it is set INVISIBLE, which
        // keeps its layout space.
        nameExist.setVisibility(TextUtils.isEmpty(examName) ? View.INVISIBLE : View.VISIBLE);
        numberExist.setVisibility(TextUtils.isEmpty(stuNumber) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void dialogDismiss() {
        dismiss();
    }
}
