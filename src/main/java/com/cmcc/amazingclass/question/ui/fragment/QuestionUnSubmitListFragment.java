/*
 * Lists students who have not submitted a paper and lets the teacher remind them all with one
 * button. The host sets studentPaperId and calls addData, then completeData. The click hands
 * control to the presenter, which reads the id back through getStudentPaperId and reports success
 * by calling remindFinish. remindFinish shows a toast, disables the button and starts a countdown
 * bound to it. The countdown object is built in initViews and is also used in remindFinish and
 * onDestroyView, so it must exist before either runs.
 */
package com.cmcc.amazingclass.question.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.CustomTimeCount;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.presenter.QuestionUnSubmitListPresenter;
import com.cmcc.amazingclass.question.presenter.view.IQuestionUnSubmitList;
import com.cmcc.amazingclass.question.ui.adapter.QuestionSubmitAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

public class QuestionUnSubmitListFragment extends BaseMvpFragment<QuestionUnSubmitListPresenter> implements
        IQuestionUnSubmitList {

    @BindView(R.id.rv_submit_list) RecyclerView rvSubmitList;
    @BindView(R.id.btn_remind) Button btnRemind;

    private QuestionSubmitAdapter submitAdapter = new QuestionSubmitAdapter();
    /**
     * Null until initViews runs, and both remindFinish and onDestroyView dereference it.
     */
    private CustomTimeCount timeCount;

    /**
     * Stays 0 unless setStudentPaperId is called before the presenter asks for it.
     */
    private int studentPaperId;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_question_teacher_unsubmit, null);
    }


    @Override
    protected void initViews() {
        super.initViews();
        rvSubmitList.setAdapter(submitAdapter);
        rvSubmitList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The timer runs 60 * 1000 = 60000 ms with a 1000 ms interval, so 60 ticks. It drives
        // btnRemind and is given its two label texts.
        timeCount = new CustomTimeCount(60 * 1000, 1000, btnRemind, "一键提醒", "已提醒 ", getContext());
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.tv_hint);
        tvHint.setText("暂无数据");
        submitAdapter.setEmptyView(emptyView);
    }

    /**
     * Appends to whatever the adapter already holds, so repeated calls accumulate rows.
     */
    public void addData(List<QuestionSubmitItemBean> list) {
        submitAdapter.addData(list);
    }

    /**
     * The remind button is hidden when the list is empty or the first row's status is 2. For
     * example, an empty list hides it, and a first row with status 2 hides it. Any other first
     * status leaves the button as is. Only row 0 is checked, and nothing here shows the button
     * again. The || short-circuits, so get(0) runs only when isEmpty is false.
     */
    public void completeData() {
        if (Helper.isEmpty(submitAdapter.getData()) || submitAdapter.getData()
                .get(0)
                .getStatus()==2) {
            btnRemind.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnRemind.setOnClickListener(v -> {
            // The presenter sends the request and calls remindFinish on success.
            mPresenter.questionRemind();
        });
    }

    @Override
    public QuestionUnSubmitListPresenter getPresenter() {
        return new QuestionUnSubmitListPresenter();
    }

    @Override
    public int getStudentPaperId() {
        return studentPaperId;
    }

    public void setStudentPaperId(int studentPaperId) {
        this.studentPaperId = studentPaperId;
    }

    /**
     * The button is disabled after the countdown starts, so it cannot be pressed again while the
     * timer runs.
     */
    @Override
    public void remindFinish() {
        CustomToast.showSuccessToast("提醒成功");
        timeCount.start();
        btnRemind.setEnabled(false);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before super so the countdown stops before the fragment's view is torn down.
        timeCount.cancel();
        super.onDestroyView();
    }
}
