/*
 * Runs a short random-draw animation over a list of students and then reports a set of randomly
 * chosen students. The actual pick happens in initDatas, which fills randomResultList with
 * studentNum distinct students. The countdown timer only flashes a random face and name every 150
 * ms for 1.5 s, and when it finishes it dismisses the dialog and hands randomResultList to the
 * listener. randomStudent serves both the pick and the animation, and onDestroyView cancels the
 * timer once the views are gone.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.velradex.core.ui.dialog.BaseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class StudentRandomDialog extends BaseDialog {
    @BindView(R.id.img_student_head)
    CircleImageView imgStudentHead;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;

    private List<StudentBean> studentBeans;
    /**
     * Holds the final draw, which is filled once in initDatas and passed whole to the listener.
     */
    private List<StudentBean> randomResultList = new LinkedList<>();
    private int studentNum;

    private CountDownTimer mCountDownTimer;
    private OnStudentRandomResultListener onStudentRandomResultListener;

    public static StudentRandomDialog newInstance(List<StudentBean> studentBeans, int studentNum) {
        Bundle args = new Bundle();
        args.putSerializable("key_student_list", (Serializable) studentBeans);
        args.putInt("studentNum", studentNum);
        StudentRandomDialog fragment = new StudentRandomDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.95f * width);
        // The height is derived from the width, so a screen 1080 pixels wide gives a 1026 by 1188
        // window.
        lp.height = (int) (1.1f * width);
        dialog.getWindow().setAttributes(lp);
        // Taps outside do not close the dialog, so the draw normally runs to its end.
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initViews(View fragmentView) {
        super.initViews(fragmentView);
        studentBeans = (List<StudentBean>) getArguments().getSerializable("key_student_list");
        studentNum = getArguments().getInt("studentNum");
        // A 1500 ms total with a 150 ms interval gives about ten ticks.
        mCountDownTimer = new CountDownTimer(1500, 150) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the dialog is detached or its views are unbound, and this
                // guard skips them then.
                if (!isAdded() || tvStudentName == null) {
                    return;
                }
                StudentBean bean = randomStudent();
                if (Helper.isNotEmpty(bean)) {
                    Glide.with(getContext()).load(bean.getIconUrl()).into(imgStudentHead);
                    tvStudentName.setText(bean.getStuName());
                }
            }

            @Override
            public void onFinish() {
                if (!isAdded()) {
                    return;
                }
                // Dismisses first, then reports the list that initDatas built, which need not
                // include the student shown last.
                dismiss();
                if (onStudentRandomResultListener != null) {
                    onStudentRandomResultListener.onStudentRandomResult(randomResultList);
                }
            }
        };
        mCountDownTimer.start();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

        // Duplicates are detected with contains, which uses StudentBean.equals. The loop ends only
        // when studentNum distinct entries are collected, so studentNum must not exceed the number
        // of distinct students, and the list must be non-empty whenever studentNum is above zero.
        while (randomResultList.size() < studentNum) {
            StudentBean bean = randomStudent();
            if (bean == null) {
                continue;
            }
            if (!randomResultList.contains(bean)) {
                randomResultList.add(bean);
            }
        }
    }

    private StudentBean randomStudent() {
        // Returns null when Helper.isNotEmpty rejects the list.
        if (Helper.isNotEmpty(studentBeans)) {
            int count = studentBeans.size();
            // Gives a number from 1 to count. For count 5, nextInt gives 0 to 4, the modulo by 5
            // leaves it unchanged, and adding 1 gives 1 to 5, so the index used below is 0 to 4.
            int randomIncorrectIndex = new Random().nextInt(count) % (count - 1 + 1) + 1;
            if (randomIncorrectIndex > count) {
                return null;
            }
            return studentBeans.get(randomIncorrectIndex - 1);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimer != null) {
            // Stops any pending ticks and the finish call once the view is torn down.
            mCountDownTimer.cancel();
        }
    }

    public void setOnStudentRandomResultListener(OnStudentRandomResultListener onStudentRandomResultListener) {
        this.onStudentRandomResultListener = onStudentRandomResultListener;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_random;
    }

    /**
     * Receives the drawn students after the animation ends.
     */
    public interface OnStudentRandomResultListener {
        void onStudentRandomResult(List<StudentBean> randomResultList);
    }
}
