/*
 * Lists the parents who have not yet viewed or confirmed an item and lets the teacher remind them
 * all at once. The remind button starts disabled and is enabled once the host delivers rows. A tap
 * hands one id string, built from every row, to the host activity. When the host reports success
 * through remindCheckSuccess, the timer built in initViews is started on the button.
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
import android.widget.Button;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.cmcc.amazingclass.common.utils.CustomTimeCount;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.work.ui.CheckStatusActivity;
import com.cmcc.amazingclass.work.ui.VerifyStatusActivity;
import com.cmcc.amazingclass.work.ui.adapter.CheckAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 未查看作业／未查看通知
 */

public class UnCheckWorkFragment extends BaseFragment {
    @BindView(R.id.rv_parents)
    RecyclerView rvParents;
    @BindView(R.id.btn_remind)
    Button btnRemind;

    private CheckAdapter mCheckAdapter;

    /**
     * 计时类
     */
    private CustomTimeCount timeCount;

    public static UnCheckWorkFragment newInstance() {
        Bundle args = new Bundle();
        UnCheckWorkFragment fragment = new UnCheckWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_uncheck_fragment, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mCheckAdapter = new CheckAdapter();
        rvParents.setAdapter(mCheckAdapter);
        rvParents.setLayoutManager(new LinearLayoutManager(getContext()));

        // 设置一键提醒按钮不可点击，为获取数据后做好准备
        btnRemind.setEnabled(false);

        // 计时工具
        timeCount = new CustomTimeCount(60000L, 1000L, btnRemind, "一键提醒", "已提醒 ", getContext());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // The ids come from every row currently in the adapter, not from a separate selection, so
        // the reminder covers the whole list as last delivered.
        btnRemind.setOnClickListener(view -> {
            // 一键提醒 所有未查看的家长
            String ids = StringUtils.appendComma(mCheckAdapter.getData());
            // Only CheckStatusActivity and VerifyStatusActivity hosts receive the ids; under any
            // other host the tap does nothing.
            if (getActivity() instanceof CheckStatusActivity) {
                ((CheckStatusActivity) getActivity()).remindCheck(ids);
            } else if (getActivity() instanceof VerifyStatusActivity) {
                ((VerifyStatusActivity) getActivity()).remindVerify(ids);
            }
        });
    }


    public void setNewData(List<WorkCheckBean> workCheckBeanList) {
        mCheckAdapter.setNewData(workCheckBeanList);
        // The button is only enabled here and in addData, and neither disables it again, so it
        // stays disabled until some non-empty data arrives.
        if (Helper.isNotEmpty(workCheckBeanList)) {
            btnRemind.setEnabled(true);
        }
    }

    public void addData(WorkCheckBean workCheckBean) {
        mCheckAdapter.addData(workCheckBean);
        if (Helper.isNotEmpty(workCheckBean)) {
            btnRemind.setEnabled(true);
        }
    }

    public void remindCheckSuccess() {
        CustomToast.showSuccessToast("提醒成功");
        // Starts the timer built with 60000 ms and a 1000 ms step and bound to btnRemind; nothing
        // else in this fragment starts it.
        timeCount.start();
    }

    @Override
    public void onDestroyView() {
        // 结束本界面前，取消计时器
        timeCount.cancel();
        // Cancelling comes before super so the timer stops before the view that holds btnRemind is
        // torn down; timeCount is null if initViews never ran.
        super.onDestroyView();
    }
}
