/*
 * Bottom action dialog for managing one teacher. It is built through newInstance so the two role
 * values live in the fragment arguments. initViews reads them back and decides which management
 * buttons to show. Each button then dismisses the dialog and forwards one action to an
 * OnManagerTeacherListener. The window setup matches the other bottom dialogs: transparent, full
 * width, bottom gravity, slide animation and cancel on outside tap.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.school.listener.OnManagerTeacherListener;
import com.velradex.core.ui.dialog.BaseDialog;

public class ManagerTeacherDialog extends BaseDialog {

    @BindView(R.id.btn_set_super_manager)
    TextView btnSetSuperManager;
    @BindView(R.id.btn_set_manager)
    TextView btnSetManager;
    @BindView(R.id.btn_remove_manager)
    TextView btnRemoveManager;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    /**
     * Role codes copied from the arguments in initViews; the code tests only userRole against 1
     * and teacherRole against 3.
     */
    private int userRole;
    private int teacherRole;

    private OnManagerTeacherListener onManagerTeacherListener;

    public void setOnManagerTeacherListener(OnManagerTeacherListener onManagerTeacherListener) {
        this.onManagerTeacherListener = onManagerTeacherListener;
    }

    /**
     * Stores both roles in the arguments Bundle rather than in fields so they survive fragment
     * recreation. The keys must match the ones read in initViews.
     */
    public static ManagerTeacherDialog newInstance(int userRole, int teacherRole) {
        Bundle args = new Bundle();
        args.putInt("key_user_role", userRole);
        args.putInt("key_teacher_role", teacherRole);
        ManagerTeacherDialog fragment = new ManagerTeacherDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = width;
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimBotm);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        userRole = getArguments().getInt("key_user_role");
        teacherRole = getArguments().getInt("key_teacher_role");

        // With userRole 1, the set-super-manager button keeps its layout visibility, and exactly
        // one of set or remove manager shows: teacherRole 3 shows remove, any other value shows
        // set. Any other userRole hides all three buttons, leaving delete and the clean button.
        if (userRole == 1) {
            if (teacherRole == 3) {
                btnSetManager.setVisibility(View.GONE);
                btnRemoveManager.setVisibility(View.VISIBLE);
            } else {
                btnSetManager.setVisibility(View.VISIBLE);
                btnRemoveManager.setVisibility(View.GONE);
            }
        } else {
            btnSetSuperManager.setVisibility(View.GONE);
            btnSetManager.setVisibility(View.GONE);
            btnRemoveManager.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_set_super_manager, R.id.btn_set_manager, R.id.btn_remove_manager, R.id.btn_delete,
            R.id.btn_clean})
    public void onViewClicked(View view) {
        // Dismisses before the null check, so every button closes the dialog even without a
        // listener. This includes btn_clean, which has no case below.
        dismiss();
        if (onManagerTeacherListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_set_super_manager:
                onManagerTeacherListener.onSetSuperManager();
                break;
            case R.id.btn_set_manager:
                onManagerTeacherListener.onSetManager();
                break;
            case R.id.btn_remove_manager:
                onManagerTeacherListener.onRemoveManager();
                break;
            case R.id.btn_delete:
                onManagerTeacherListener.onDeleteTeacher();
                break;
        }
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_school_manager_teacher;
    }
}
