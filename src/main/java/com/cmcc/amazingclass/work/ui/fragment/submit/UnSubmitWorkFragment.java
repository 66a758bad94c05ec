/*
 * Lists the parents who have not submitted a piece of work and lets the teacher remind them all
 * with one tap. The fragment is the view side of an MVP pair: a tap on the remind button goes to
 * the presenter's remindSubmit, and getWorkId exposes the work id. remindCheckSuccess, from
 * IUnSubmitWork, shows a toast and starts the button timer.
 */
package com.cmcc.amazingclass.work.ui.fragment.submit;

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
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.utils.CustomTimeCount;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.presenter.UnSubmitWorkPresenter;
import com.cmcc.amazingclass.work.presenter.view.IUnSubmitWork;
import com.cmcc.amazingclass.work.ui.adapter.UnSubmitAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

/**
 * 统计作业未提交的家长列表页面
 */

public class UnSubmitWorkFragment extends BaseMvpFragment<UnSubmitWorkPresenter> implements IUnSubmitWork {
    @BindView(R.id.rv_parents)
    RecyclerView rvParents;
    @BindView(R.id.btn_remind)
    Button btnRemind;

    private UnSubmitAdapter mSubmitAdapter = new UnSubmitAdapter();
    /**
     * 计时类
     */
    private CustomTimeCount timeCount;

    public static UnSubmitWorkFragment newInstance(WorkBean workBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_work_bean", workBean);
        UnSubmitWorkFragment fragment = new UnSubmitWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public UnSubmitWorkPresenter getPresenter() {
        // Returns a fresh presenter each time it is called.
        return new UnSubmitWorkPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_unsubmit, null);
    }

    /**
     * Set in initViews from the arguments; getWorkId relies on it, so it must not be called before
     * initViews.
     */
    private WorkBean mWorkBean;

    @Override
    protected void initViews() {
        super.initViews();
        mWorkBean = (WorkBean) getArguments().getSerializable("key_work_bean");

        rvParents.setAdapter(mSubmitAdapter);
        rvParents.setLayoutManager(new LinearLayoutManager(getContext()));

        // 计时工具
        timeCount = new CustomTimeCount(60000L, 1000L, btnRemind, "一键提醒", "已提醒 ", getContext());
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Every tap is forwarded to the presenter; the fragment itself collects no ids.
        btnRemind.setOnClickListener(view -> {
            // 一键提醒 所有未提交的家长
            mPresenter.remindSubmit();
        });
    }

    public void setNewData(List<SubmitBean> submitBeanList) {
        // An empty list leaves the button state unchanged.
        mSubmitAdapter.setNewData(submitBeanList);
        // Enabling happens only here, and this fragment never disables the button itself.
        if (Helper.isNotEmpty(submitBeanList)) {
            btnRemind.setEnabled(true);
        }
    }

    @Override
    public String getWorkId() {
        // The numeric id is returned as its decimal string.
        return String.valueOf(mWorkBean.getId());
    }

    @Override
    public void remindCheckSuccess() {
        CustomToast.showSuccessToast("提醒成功");
        // Starts the timer built in initViews with 60000 ms and a 1000 ms step and bound to
        // btnRemind; this is the only place here that starts it.
        timeCount.start();
    }

    @Override
    public void onDestroyView() {
        // 结束本界面前，取消计时器
        timeCount.cancel();
        // Cancelling first keeps the timer from updating btnRemind while the view is being
        // destroyed.
        super.onDestroyView();
    }

}
