/*
 * Shows the parents who have viewed, or confirmed receipt of, a piece of work, a notice or a
 * grade. The empty-state hint is worded for both the item kind and the host screen. newInstance
 * stores the WorkBean in the arguments, and initViews reads it back and creates the adapter. The
 * host then pushes rows in through setNewData or addData, which only work once initViews has run.
 */
package com.cmcc.amazingclass.work.ui.fragment.check;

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
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.work.ui.CheckStatusActivity;
import com.cmcc.amazingclass.work.ui.VerifyStatusActivity;
import com.cmcc.amazingclass.work.ui.adapter.CheckAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 查看作业 & 查看通知
 */

public class CheckWorkFragment extends BaseFragment {
    @BindView(R.id.rv_parents)
    RecyclerView rvParents;


    /**
     * Created in initViews and null before that, so setNewData and addData must not be called
     * earlier.
     */
    private CheckAdapter mCheckAdapter;

    public static CheckWorkFragment newInstance(WorkBean workBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_work_bean", workBean);
        CheckWorkFragment fragment = new CheckWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_fragment, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the bean that newInstance stored under the same key; a fragment built without
        // newInstance has no such argument.
        WorkBean workBean = (WorkBean) getArguments().getSerializable("key_work_bean");
        String activityName = "";
        // The item type picks the noun used in the hint; a type other than 1, 2 or 3 leaves it
        // empty, so the hint ends right after its verb phrase.
        switch (workBean.getItemType()) {
            case 1:
                // 作业
                activityName = "作业";
                break;
            case 2:
                // 通知
                activityName = "通知";
                break;
            case 3:
                // 成绩
                activityName = "成绩";
                break;
        }
        mCheckAdapter = new CheckAdapter();
        rvParents.setAdapter(mCheckAdapter);
        rvParents.setLayoutManager(new LinearLayoutManager(getContext()));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, rvParents, false);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        // A CheckStatusActivity host says no parent has viewed the item, and a
        // VerifyStatusActivity host says none has confirmed receipt; any other host keeps the
        // layout's own tv_hint text.
        if (getActivity() instanceof CheckStatusActivity) {
            tvHint.setText("还没有家长查看" + activityName);
        } else if (getActivity() instanceof VerifyStatusActivity) {
            tvHint.setText("还没有家长确认收到" + activityName);
        }
        mCheckAdapter.setEmptyView(view);
    }

    public void setNewData(List<WorkCheckBean> workCheckBeanList) {
        mCheckAdapter.setNewData(workCheckBeanList);
    }

    public void addData(WorkCheckBean workCheckBean) {
        mCheckAdapter.addData(workCheckBean);
    }
}
