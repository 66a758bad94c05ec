/*
 * Lists the randomly drawn students in a three-column grid so the user can select some of them for
 * a comment. The title shows how many students were drawn. The menu item dismisses the dialog and
 * asks the listener for a new draw, and the send button dismisses it and passes the adapter's
 * current selection to onStartComment. The adapter's selection callback keeps the send button's
 * enabled state and its count label in step with the selection.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.ui.adapter.StudentRandomResultAdapter;
import com.velradex.core.ui.dialog.BaseDialog;

import java.io.Serializable;
import java.util.List;

public class StudentRandomResultDialog extends BaseDialog {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.btn_send)
    Button btnSend;

    private List<StudentBean> studentBeans;

    private StudentRandomResultAdapter resultAdapter;
    private OnRandomResultHandlerListener onRandomResultHandlerListener;

    public static StudentRandomResultDialog newInstance(List<StudentBean> studentBeans) {
        Bundle args = new Bundle();
        args.putSerializable("key_student_list", (Serializable) studentBeans);
        StudentRandomResultDialog fragment = new StudentRandomResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (0.95f * width);
        lp.height = (int) (1.1f * width);
        dialog.getWindow().setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View fragmentView) {
        super.initViews(fragmentView);
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> {
            dismiss();
        });
        studentBeans = (List<StudentBean>) getArguments().getSerializable("key_student_list");
        // The title shows the drawn count in parentheses, and studentBeans must be non-null here
        // because its size is read.
        statusBarShadow.titleToolText.setText("随机抽选(" + studentBeans.size() + ")");
        statusBarShadow.titleToolBar.inflateMenu(R.menu.random_student);
        // Colours the menu item's title through HTML font markup.
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.re_random).setTitle(Html.fromHtml("<font color='#1DCE67'>重新抽选</font>"));
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            // Both actions close the dialog before notifying the listener.
            dismiss();
            if (onRandomResultHandlerListener != null) {
                onRandomResultHandlerListener.onRerandom();
            }
            return true;
        });
        btnSend.setOnClickListener(v -> {
            dismiss();
            if (onRandomResultHandlerListener != null) {
                // resultAdapter is assigned further down this method, but it is only read when the
                // button is tapped, after initViews has finished.
                onRandomResultHandlerListener.onStartComment(resultAdapter.getSelectList());
            }
        });

        resultAdapter = new StudentRandomResultAdapter();
        rvStudentList.setAdapter(resultAdapter);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvStudentList.setLayoutManager(layoutManager);

        resultAdapter.setNewData(studentBeans);
        resultAdapter.setOnItemClickListener(selected -> {
            // The button is enabled only while at least one student is selected, and its label
            // ends with the count, so three selected students give "(3)".
            btnSend.setEnabled(selected.size() > 0);
            btnSend.setText("发送点评(" + selected.size() + ")");
        });

        // The initial button state mirrors the adapter's starting selection, because the selection
        // callback has not fired yet.
        btnSend.setEnabled(resultAdapter.getSelectList().size() > 0);
        btnSend.setText("发送点评(" + resultAdapter.getSelectList().size() + ")");
    }

    public void setOnRandomResultHandlerListener(OnRandomResultHandlerListener onRandomResultHandlerListener) {
        this.onRandomResultHandlerListener = onRandomResultHandlerListener;
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.dialog_student_random_result;
    }

    /**
     * Callbacks for the dialog's two exits: drawing again, or commenting on the selected students.
     */
    public interface OnRandomResultHandlerListener {
        void onRerandom();

        void onStartComment(List<StudentBean> selectList);
    }
}
