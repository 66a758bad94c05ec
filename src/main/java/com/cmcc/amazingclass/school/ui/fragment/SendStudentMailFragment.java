/*
 * Lists sent mails with pull-to-refresh and load-more paging, and opens a detail screen for a
 * tapped mail. newInstance stores a SchoolDataBean, whose role picks the empty-list hint in
 * initData. The presenter answers through showMailList, addMailList, isShowLoadMore and
 * stopLoading. A StudentMailListEvent reloads the first page.
 */
package com.cmcc.amazingclass.school.ui.fragment;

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
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.event.StudentMailListEvent;
import com.cmcc.amazingclass.school.presenter.SendStudentMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISendStudentMail;
import com.cmcc.amazingclass.school.ui.StudentReceiveMailDetailActivity;
import com.cmcc.amazingclass.school.ui.adapter.SendMailAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendStudentMailFragment extends BaseMvpFragment<SendStudentMailPresenter> implements ISendStudentMail {


    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_out_mail)
    RecyclerView rvOutMail;
    /**
     * Read from the arguments in initData and used here only for its role when choosing the empty
     * hint.
     */
    private SchoolDataBean mSchoolDataBean;


    public static SendStudentMailFragment newInstance(SchoolDataBean schoolDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", schoolDataBean);

        SendStudentMailFragment receiveMailFragment = new SendStudentMailFragment();
        receiveMailFragment.setArguments(bundle);
        return receiveMailFragment;
    }


    private SendMailAdapter mSendMailAdapter;

    @Override
    public SendStudentMailPresenter getPresenter() {
        return new SendStudentMailPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shcool_send_student_mail, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mSendMailAdapter = new SendMailAdapter();
        rvOutMail.setAdapter(mSendMailAdapter);
        rvOutMail.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void initData() {
        super.initData();
        mSchoolDataBean = (SchoolDataBean) getArguments().getSerializable("key_school_bean");
        // Built in initData rather than initViews because its text depends on the bean read from
        // the arguments just above.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_send_mial_list, null);

        TextView tvEmptyHint = emptyView.findViewById(R.id.tv_empty_hint);
        // Role 2 gets the hint that only administrators can send bulk notices. Any other role gets
        // the no-data text.
        if (mSchoolDataBean.getRole() == 2) {
            tvEmptyHint.setText("只有管理员才能群发通知");
        } else {
            tvEmptyHint.setText("暂无数据");
        }
        mSendMailAdapter.setEmptyView(emptyView);
        mPresenter.getStudentMailList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Pull-down reloads the list through getStudentMailList, which ends in showMailList.
        // Load-more appends the next page through addStudentMailList and addMailList.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getStudentMailList());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addStudentMailList());

        mSendMailAdapter.setOnItemClickListener((adapter, view, position) -> {
            SendMailBean item = (SendMailBean) adapter.getItem(position);
            // The detail screen receives only the mail id, not the item.
            StudentReceiveMailDetailActivity.startAty(item.getId());
        });
    }


    @Override
    public void showMailList(List<SendMailBean> result) {
        mSendMailAdapter.setNewData(result);
    }

    @Override
    public void addMailList(List<SendMailBean> result) {
        mSendMailAdapter.addData(result);
    }

    @Override
    public void isShowLoadMore(boolean show) {
        // When show is true, a footer is added and the layout's load-more is disabled. When it is
        // false, footers are removed and load-more is enabled again.
        if (show) {
            View loadMore = LayoutInflater.from(getContext()).inflate(R.layout.footer_receive_mail, null);
            mSendMailAdapter.setFooterView(loadMore);
        } else {
            mSendMailAdapter.removeAllFooterView();
        }
        smartRefreshLayout.setEnableLoadMore(!show);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are finished after a 1000 ms delay, whichever one started the load.
        smartRefreshLayout.finishLoadMore(1000);
        smartRefreshLayout.finishRefresh(1000);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentMailListEvent(StudentMailListEvent event) {
        // Reloads the first page, replacing the current rows.
        mPresenter.getStudentMailList();
    }


    @Override
    protected boolean isRegisterEvent() {
        // Opts the fragment in as a subscriber so onStudentMailListEvent can be delivered.
        return true;
    }
}
