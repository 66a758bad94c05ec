/*
 * Shows a teacher the list of submitted question items and opens the edit screen for whichever
 * item is tapped. The host pushes rows in through setData, which hands the whole list to the
 * shared adapter. initViews wires the adapter, a linear layout manager and an empty-state view
 * with a hint text. initEvent then attaches the click handler that reads the tapped row back from
 * that same adapter.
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
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionSubmitItemBean;
import com.cmcc.amazingclass.question.ui.TeacherEditQuestionActivity;
import com.cmcc.amazingclass.question.ui.adapter.QuestionSubmitAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

public class QuestionSubmitListFragment extends BaseFragment {

    @BindView(R.id.rv_submit_list) RecyclerView rvSubmitList;

    private QuestionSubmitAdapter submitAdapter = new QuestionSubmitAdapter();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The null parent means the root view's layout_ attributes are not resolved against the
        // container.
        return inflater.inflate(R.layout.fragment_question_teacher_submit, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvSubmitList.setAdapter(submitAdapter);
        rvSubmitList.setLayoutManager(new LinearLayoutManager(getContext()));
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        TextView tvHint = (TextView) emptyView.findViewById(R.id.tv_hint);
        tvHint.setText("暂无数据");
        submitAdapter.setEmptyView(emptyView);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The position po indexes the adapter's current data, so the id sent to startAty is
        // whatever row sits there at click time. startAty is static and takes no context from this
        // fragment.
        submitAdapter.setOnItemClickListener((adapter, view, po) -> TeacherEditQuestionActivity.startAty(
                submitAdapter.getItem(po).getId()));
    }

    /**
     * Each call hands over a full new list to the adapter rather than appending. The sibling
     * unsubmitted list appends instead.
     */
    public void setData(List<QuestionSubmitItemBean> list) {
        submitAdapter.setNewData(list);
    }


}
