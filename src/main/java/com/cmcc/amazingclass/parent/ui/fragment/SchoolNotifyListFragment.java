/*
 * Shows a scrollable list of school notices for one student and keeps it in step with a presenter.
 * newInstance stores the student id in the arguments, and the presenter reads it back as text
 * through getStudentId. initData, pull-to-refresh and every incoming SchoolNotifyListEvent ask the
 * presenter for a fresh list, while load-more asks it for more. The view methods
 * showSchoolNotifyList and addSchoolNotifyList either replace or append the adapter's data.
 * Tapping an item opens its detail screen, the adapter's verify callback sends the item id to the
 * presenter, and stopLoading closes both spinners.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.event.SchoolNotifyListEvent;
import com.cmcc.amazingclass.parent.presenter.SchoolNotifyListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.ISchoolNotifyList;
import com.cmcc.amazingclass.parent.ui.SchoolNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.adapter.SchoolNotifyListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SchoolNotifyListFragment extends BaseMvpFragment<SchoolNotifyListPresenter> implements ISchoolNotifyList {
    @BindView(R.id.rv_notify_list)
    RecyclerView rvNotifyList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    private SchoolNotifyListAdapter listAdapter;

    /**
     * The id is stored under the same key that getStudentId reads, so the two strings must stay
     * equal; if the key were absent, Bundle.getInt would give 0 and getStudentId would return "0".
     */
    public static SchoolNotifyListFragment newInstance(int studentId){
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", studentId);
        SchoolNotifyListFragment fragment = new SchoolNotifyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public SchoolNotifyListPresenter getPresenter() {
        return new SchoolNotifyListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_school_notify_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter is kept in listAdapter because initEvent attaches its listener and the show
        // and add methods feed it, so initViews has to run before any of them or they meet a null
        // adapter.
        listAdapter = new SchoolNotifyListAdapter();
        rvNotifyList.setAdapter(listAdapter);
        rvNotifyList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getSchoolNotifyList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        listAdapter.setOnSchoolNotifyListener(new SchoolNotifyListAdapter.OnSchoolNotifyListener() {
            @Override
            public void onStartSchoolNotifyDetail(SchoolNotifyBean bean) {
                // Only the item id is taken from the bean; the detail screen is started with that
                // id alone.
                SchoolNotifyDetailActivity.startAty(bean.getId());
            }

            @Override
            public void onVerifySchoolNotifyDetail(SchoolNotifyBean bean) {
                mPresenter.verifySchoolNotify(bean.getId());
            }
        });
        // Refresh reloads through the same presenter call as initData, whereas load-more calls the
        // presenter's addSchoolNotifyList.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getSchoolNotifyList());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addSchoolNotifyList());
    }

    @Override
    public String getStudentId() {
        // Converts the stored int to text by string concatenation, so for example 1024 becomes
        // "1024".
        return getArguments().getInt("key_class_student_id") + "";
    }

    @Override
    public void showSchoolNotifyList(List<SchoolNotifyBean> notifyBeans) {
        // Hands the whole list to setNewData, used for a fresh load, where addSchoolNotifyList
        // passes a batch to addData instead.
        listAdapter.setNewData(notifyBeans);
    }

    @Override
    public void addSchoolNotifyList(List<SchoolNotifyBean> notifyBeans) {
        listAdapter.addData(notifyBeans);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Runs on the main thread so the reload starts there; any posted SchoolNotifyListEvent
     * triggers a full reload, and its contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolNotifyListEvent(SchoolNotifyListEvent event){
        mPresenter.getSchoolNotifyList();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both spinners are closed with a 500 ms delay because either a refresh or a load-more may
        // have started the request that just ended.
        smartRefreshLayout.finishLoadMore(500);
        smartRefreshLayout.finishRefresh(500);
    }
}
