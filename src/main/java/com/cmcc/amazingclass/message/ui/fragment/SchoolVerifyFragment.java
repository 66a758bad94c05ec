/*
 * Lists school verification messages page by page and lets the user accept or reject them. It
 * mirrors the class verification screen but has its own presenter and adapter. initData shows the
 * loading state, then requests the first page and the pending count, and load-more appends further
 * pages. The presenter answers through the ISchoolVerify methods: showVerifyMsgData replaces rows,
 * addVerifyMsgData appends, verifyFinsh redraws, and showVerifyMsgNum hands the count to the
 * hosting VerifyMsgActivity.
 */
package com.cmcc.amazingclass.message.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.common.umeng.UMengUtils;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.message.listener.OnVerifyMsgListener;
import com.cmcc.amazingclass.message.presenter.SchoolVerifyPresenter;
import com.cmcc.amazingclass.message.presenter.view.ISchoolVerify;
import com.cmcc.amazingclass.message.ui.VerifyMsgActivity;
import com.cmcc.amazingclass.message.ui.adapter.SchoolVerifyAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SchoolVerifyFragment extends BaseMvpFragment<SchoolVerifyPresenter> implements
        ISchoolVerify {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Uses the same id as the class verify list, since both fragments inflate
     * fragment_message_verify.
     */
    @BindView(R.id.rv_data_list)
    RecyclerView rvSverifyMsg;

    private SchoolVerifyAdapter mVerifyMsgAdapter;

    public static SchoolVerifyFragment newInstance() {
        Bundle bundle = new Bundle();
        SchoolVerifyFragment fragment = new SchoolVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SchoolVerifyPresenter getPresenter() {
        return new SchoolVerifyPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_verify, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mVerifyMsgAdapter = new SchoolVerifyAdapter();

        rvSverifyMsg.setAdapter(mVerifyMsgAdapter);
        rvSverifyMsg.setLayoutManager(new LinearLayoutManager(getContext()));
        rvSverifyMsg.addItemDecoration(new LineDividerDecoration(getContext()));

        // The adapter shows this layout whenever it holds no rows.
        mVerifyMsgAdapter.setEmptyView(R.layout.empty_verify_msg, rvSverifyMsg);

        // No pull-down refresh here; data after the first page comes only through load-more.
        smartRefreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Unlike the class verify screen, this one enters the loading state before the first
        // request.
        showLoading();
        mPresenter.getVerifyMsg();
        mPresenter.getSchoolVerifyMsgNum();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout ->
                mPresenter.addVerifyMsg());

        mVerifyMsgAdapter.setOnVerifyMsgListener(new OnVerifyMsgListener() {
            @Override
            public void onPass(SchoolVerifyMsgBean bean) {
                // Reject passes code 2 and accept passes code 1, the same codes the class verify
                // screen uses.
                mPresenter.verifyMsg(bean, 2);
            }

            @Override
            public void onAgree(SchoolVerifyMsgBean bean) {
                mPresenter.verifyMsg(bean, 1);
                // Only acceptance is logged to analytics; rejection is not.
                UMengUtils.onEvent("click_news_2");
            }
        });
    }

    @Override
    public void showVerifyMsgData(List<SchoolVerifyMsgBean> list) {
        mVerifyMsgAdapter.setNewData(list);
    }

    @Override
    public void addVerifyMsgData(List<SchoolVerifyMsgBean> list) {
        // Appends a load-more page after the rows already shown; showVerifyMsgData is the call
        // that replaces them.
        mVerifyMsgAdapter.addData(list);
    }

    @Override
    public void showVerifyMsgNum(int num) {
        FragmentActivity activity = getActivity();
        // The count is dropped when there is no activity or the host is of another type.
        if (activity instanceof VerifyMsgActivity) {
            ((VerifyMsgActivity) activity).setSchoolMsgNum(num);
        }
    }

    @Override
    public void verifyFinsh() {
        // The list object is unchanged, so this rebinds all rows to show the verified bean's
        // current state.
        mVerifyMsgAdapter.notifyDataSetChanged();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // stopLoading does not say which gesture ended, so both spinners are finished after a 1000
        // ms delay.
        smartRefreshLayout.finishRefresh(1000);
        smartRefreshLayout.finishLoadMore(1000);
    }
}
