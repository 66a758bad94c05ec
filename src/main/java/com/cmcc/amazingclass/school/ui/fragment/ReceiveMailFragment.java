/*
 * Lists the mails a school has received, pages in more on demand, and keeps the read and verify
 * marks of rows current. newInstance stores the school id; initData reads it and the presenter
 * gets it through getSchoolId. The presenter reports back through showReceiveMailList,
 * addReceiveMailList, isShowLoadMore, notifyItemChanged and stopLoading. Paging can start from the
 * refresh layout's load-more or from outside through loadMoreData. Two @Subscribe handlers patch
 * one row on a verify event or reload the list on a member status event.
 */
package com.cmcc.amazingclass.school.ui.fragment;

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
import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.school.event.VerifyMailEvent;
import com.cmcc.amazingclass.school.listener.OnReceiveMailListener;
import com.cmcc.amazingclass.school.presenter.ReceiveMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.IReceiveMail;
import com.cmcc.amazingclass.school.ui.ReceiveMailDetailActivity;
import com.cmcc.amazingclass.school.ui.SchoolMainActivity;
import com.cmcc.amazingclass.school.ui.adapter.ReceiveMailAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveMailFragment extends BaseMvpFragment<ReceiveMailPresenter> implements IReceiveMail {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_data_list)
    RecyclerView recyclerView;
    private ReceiveMailAdapter mReceiveMailAdapter;

    /**
     * Stays 0 until initData reads the argument, so getSchoolId returns "0" if it is called before
     * then.
     */
    private int mSchoolId = 0;


    public static ReceiveMailFragment newInstance(int schoolId) {
        Bundle bundle = new Bundle();
        // This key must match the one initData reads back.
        bundle.putInt("key_school_id", schoolId);
        ReceiveMailFragment receiveMailFragment = new ReceiveMailFragment();
        receiveMailFragment.setArguments(bundle);
        return receiveMailFragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true so the base fragment treats this fragment as a subscriber for the
        // @Subscribe handlers below.
        return true;
    }

    @Override
    public ReceiveMailPresenter getPresenter() {
        return new ReceiveMailPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_receive_mail_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mReceiveMailAdapter = new ReceiveMailAdapter();
        recyclerView.setAdapter(mReceiveMailAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter shows this layout whenever its data list is empty.
        mReceiveMailAdapter.setEmptyView(R.layout.empty_receive_mial_list, recyclerView);

        // Pull-down refresh is turned off. The list is reloaded only by the member status event,
        // while load-more paging stays available.
        smartRefreshLayout.setEnableRefresh(false);


    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on arguments set through newInstance. The id is read before the first load so the
        // presenter can fetch it through getSchoolId.
        mSchoolId = getArguments().getInt("key_school_id");
        mPresenter.getReceiveMailList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            mPresenter.addReceiveMailList();
        });


        //处理来着adapter的回调
        mReceiveMailAdapter.setOnReceiveMailListener(new OnReceiveMailListener() {
            @Override
            public void onVerifyMail(int position, ReceiveMailBean item) {
                // The presenter owns verification and can refresh the row afterwards through
                // notifyItemChanged(position).
                mPresenter.vrifyReceiveMail(position, item);
            }

            @Override
            public void onMailItem(int position, ReceiveMailBean item) {
                //跳转到详情页面
                ReceiveMailDetailActivity.startAty(item);
                //修改已读状态
                item.setCheckType(1);
                mReceiveMailAdapter.notifyItemChanged(position);

            }
        });

    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolId);
    }

    @Override
    public void showReceiveMailList(List<ReceiveMailBean> result) {
        mReceiveMailAdapter.setNewData(result);
    }

    @Override
    public void addReceiveMailList(List<ReceiveMailBean> result) {
        mReceiveMailAdapter.addData(result);
    }

    @Override
    public void isShowLoadMore(boolean show) {
        // The two states work against each other. When show is true, a footer is added and the
        // layout's own load-more is disabled. When it is false, footers are removed and load-more
        // is enabled again. A SchoolMainActivity host receives the same flag.
        if (show) {
            View loadMore = LayoutInflater.from(getContext()).inflate(R.layout.footer_receive_mail, null);
            mReceiveMailAdapter.setFooterView(loadMore);
        } else {
            mReceiveMailAdapter.removeAllFooterView();
        }
        smartRefreshLayout.setEnableLoadMore(!show);
        FragmentActivity activity = getActivity();
        if (activity instanceof SchoolMainActivity) {
            ((SchoolMainActivity) activity).isShowLoadMore(show);
        }

    }

    @Override
    public void notifyItemChanged(int position) {
        mReceiveMailAdapter.notifyItemChanged(position);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Ends the load-more indicator after a 1000 ms delay.
        smartRefreshLayout.finishLoadMore(1000);
    }


    /**
     * Lets callers outside the fragment request the next page. It uses the same presenter call as
     * the load-more listener.
     */
    public void loadMoreData() {
        mPresenter.addReceiveMailList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVerifyMailEvent(VerifyMailEvent event) {
        // Scans the rows for the first one whose schoolMessageSendId matches, sets its verify type
        // to 1, refreshes only that row and stops. If no row matches, nothing changes.
        for (int i = 0; i < mReceiveMailAdapter.getData().size(); i++) {
            ReceiveMailBean receiveMailBean = mReceiveMailAdapter.getData().get(i);
            if (receiveMailBean.getSchoolMessageSendId() == event.schoolMessageSendId) {
                receiveMailBean.setVerifyType(1);
                mReceiveMailAdapter.notifyItemChanged(i);
                return;
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberBeanEvent(MemberBean memberBean) {

        // Only status 11 triggers a reload. getReceiveMailList replaces the whole list, and any
        // other status is ignored.
        if (memberBean.getExtra().getStatus() == 11) {
            mPresenter.getReceiveMailList();
        }

    }
}
