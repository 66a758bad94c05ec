/*
 * Shows one school's sent mails as a paged list inside a pull-to-refresh layout, with
 * SendTeacherMailPresenter doing the fetching and calling back through the ISendTeacherMail
 * methods. newInstance puts the school bean into the arguments, initData reads it back, and
 * getSchoolId hands its id to the presenter. The first page is loaded in three places: initData,
 * pull-to-refresh and a MailListEvent. Load-more appends the next page instead. The presenter
 * reports results through showMailList or addMailList, tells the screen whether more pages exist
 * through isShowLoadMore, and ends either spinner with stopLoading.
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
import com.cmcc.amazingclass.school.event.MailListEvent;
import com.cmcc.amazingclass.school.presenter.SendTeacherMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISendTeacherMail;
import com.cmcc.amazingclass.school.ui.SendMailDetailActivitry;
import com.cmcc.amazingclass.school.ui.adapter.SendMailAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendTeacherMailFragment extends BaseMvpFragment<SendTeacherMailPresenter> implements ISendTeacherMail {

    /**
     * ButterKnife assigns these views by id after inflation, so they are package-private and stay
     * null until binding has run.
     */
    @BindView(R.id.rv_out_mail)
    RecyclerView rvOutMail;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Null until initData reads it from the arguments, so getSchoolId works only after initData.
     */
    private SchoolDataBean mSchoolDataBean;

    private SendMailAdapter mSendMailAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shcool_send_teacher_mail, null);
    }

    @Override
    public SendTeacherMailPresenter getPresenter() {
        return new SendTeacherMailPresenter();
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
        // Needs the bundle written by newInstance under the same key; a fragment created without
        // it has no arguments to read here.
        mSchoolDataBean = (SchoolDataBean) getArguments().getSerializable("key_school_bean");
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_send_mial_list, null);
        TextView textView = ((TextView) emptyView.findViewById(R.id.tv_empty_hint));
        // Role 2 gets a hint that only administrators can send group notices; any other role gets
        // a plain no-data hint.
        if (mSchoolDataBean.getRole() == 2) {
            textView.setText("只有管理员才能群发通知");
        } else {
            textView.setText("暂无数据");
        }
        // The adapter shows this view in place of rows whenever its list is empty.
        mSendMailAdapter.setEmptyView(emptyView);
        // Loads the first page; the presenter is expected to answer through showMailList.
        mPresenter.getSendMailList();
    }

    public static SendTeacherMailFragment newInstance(SchoolDataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", bean);
        SendTeacherMailFragment sendMailFragment = new SendTeacherMailFragment();
        sendMailFragment.setArguments(bundle);
        return sendMailFragment;
    }

    @Override
    public String getSchoolId() {
        // Concatenating with an empty string turns the id into text, e.g. 15 becomes "15".
        return mSchoolDataBean.getId() + "";
    }

    @Override
    public void showMailList(List<SendMailBean> list) {
        // Replaces the whole list, used for the first page; addMailList below appends a further
        // page to the current rows instead.
        mSendMailAdapter.setNewData(list);
    }

    @Override
    public void addMailList(List<SendMailBean> list) {
        mSendMailAdapter.addData(list);
    }

    @Override
    public void isShowLoadMore(boolean isEnd) {
        // On the last page an end-of-list footer is shown and load-more is switched off; otherwise
        // footers are removed and load-more is switched back on.
        if (isEnd) {
            View loadMoreFooter = LayoutInflater.from(getContext()).inflate(R.layout.footer_receive_mail, null);
            mSendMailAdapter.setFooterView(loadMoreFooter);
        } else {
            mSendMailAdapter.removeAllFooterView();
        }
        smartRefreshLayout.setEnableLoadMore(!isEnd);
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both indicators are closed after a 1000 ms delay, since the same callback ends either a
        // refresh or a load-more.
        smartRefreshLayout.finishLoadMore(1000);
        smartRefreshLayout.finishRefresh(1000);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getSendMailList());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addSendMailList());
        // getItem returns the row's data untyped, so it is cast back to SendMailBean before
        // opening the detail screen.
        mSendMailAdapter.setOnItemClickListener((adapter, view, position) -> SendMailDetailActivitry.startAty((SendMailBean) adapter.getItem(position)));
    }

    /**
     * Delivered on the main thread, so the presenter call starts from the UI thread even if the
     * event was posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMailListEvent(MailListEvent event) {
        mPresenter.getSendMailList();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true opts this fragment into the base fragment's event registration, which
        // onMailListEvent relies on.
        return true;
    }
}
