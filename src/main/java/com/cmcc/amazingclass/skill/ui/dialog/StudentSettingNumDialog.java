/*
 * Lets the user choose how many students to pick, from 1 up to the studentSize passed to
 * newInstance, and reports that count with a checkbox flag to a listener. newInstance stores
 * studentSize in the arguments. initViews reads it back and calls setViewState. The add and reduce
 * buttons change studentNum and call setViewState again, which refreshes the label and enables
 * each button only while the count can still move that way. The start button closes the dialog and
 * then calls the listener, if one was set.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.dialog.BaseDialog;

public class StudentSettingNumDialog extends BaseDialog {

    /**
     * Set through setOnStartRandomStudentListener; while it is null, the start button only closes
     * the dialog.
     */
    private OnStartRandomStudentListener onStartRandomStudentListener;
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.btn_reduce)
    Button btnReduce;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.btn_add)
    Button btnAdd;
    @BindView(R.id.btn_start)
    Button btnStart;
    @BindView(R.id.cb_isLittle)
    CheckBox cbIsLittle;


    private int studentSize;
    /**
     * Starts at 1. It cannot drop below 1 because setViewState disables reduce at 1, and it cannot
     * pass studentSize because add is disabled once the count reaches it.
     */
    private int studentNum = 1;

    public static StudentSettingNumDialog newInstance(int studentSize) {
        Bundle mArguments = new Bundle();
        mArguments.putInt("studentSize", studentSize);
        StudentSettingNumDialog fragement = new StudentSettingNumDialog();
        fragement.setArguments(mArguments);
        return fragement;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_setting_num;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int screenWidth = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Both sizes come from the screen width: a 1080 px wide screen gives a 1026 × 1188 window.
        layoutParams.width = (int) (screenWidth * 0.95f);
        layoutParams.height = (int) (screenWidth * 1.1f);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            dismiss();
        });
        // Must be read before setViewState, or the add button would be compared against 0 and
        // start out disabled.
        studentSize = getArguments().getInt("studentSize");
        setViewState();
    }

    /**
     * With studentSize 3, the count 1 enables only add, 2 enables both buttons and 3 enables only
     * reduce. A studentSize of 0 or 1 leaves both disabled, showing 1.
     */
    private void setViewState() {
        tvNum.setText(studentNum + "");
        btnReduce.setEnabled(studentNum > 1);
        btnAdd.setEnabled(studentNum < studentSize);
    }

    @Override
    protected void initEvents(View contentView) {
        super.initEvents(contentView);
        btnReduce.setOnClickListener(v -> {
            studentNum--;
            setViewState();
        });

        btnAdd.setOnClickListener(v -> {
            studentNum++;
            setViewState();
        });

        btnStart.setOnClickListener(v -> {
            dismiss();
            if (onStartRandomStudentListener != null) {
                // The checkbox is passed as an int flag, 1 when checked and 0 otherwise, together
                // with the current count.
                int isLittle = cbIsLittle.isChecked() ? 1 : 0;
                onStartRandomStudentListener.onStartRandomStudent(studentNum, isLittle);
            }
        });

    }

    public interface OnStartRandomStudentListener {
        void onStartRandomStudent(int num, int isLittle);
    }

    public void setOnStartRandomStudentListener(OnStartRandomStudentListener onStartRandomStudentListener) {
        this.onStartRandomStudentListener = onStartRandomStudentListener;
    }

}
