/*
 * Shows the check-in ranking for one punch task in the parent view. The task id and student id
 * come from the arguments that newInstance sets, and the presenter reads them through
 * getPunchTaskId and getStuId. initData requests the ranking, and the presenter returns it through
 * showParentrankBean. That method puts the student's own rank at the top of the list and picks the
 * header text from totalStatus. Tapping the notify label opens a confirm dialog that explains the
 * ranking rules.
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
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.cmcc.amazingclass.parent.presenter.ParentDakaRankAllListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRankAllList;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaRankAllListAdapter;
import com.cmcc.amazingclass.work.bean.ConfirmBean;
import com.cmcc.amazingclass.work.ui.dialog.ConfirmDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

public class ParentDakaRankAllListFragment extends BaseMvpFragment<ParentDakaRankAllListPresenter> implements IParentDakaRankAllList {
    @BindView(R.id.start_end_time)
    TextView startEndTime;
    @BindView(R.id.notify)
    TextView notify;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ParentDakaRankAllListAdapter adapter;

    @Override
    public ParentDakaRankAllListPresenter getPresenter() {
        return new ParentDakaRankAllListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_parent_daka_rank_all_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ParentDakaRankAllListAdapter(true);
        rv.setAdapter(adapter);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rule text is built inline, with a blank line between its three points, so
                // the dialog needs no data from the presenter.
                ConfirmDialog.newInstance(

                        new ConfirmBean("" ,"·根据学生的打卡次数进行排名\n" + "\n" +
                                "·次数相同的学生，排名相同\n" + "\n" +
                                "·打卡过期后，榜单停止计算","","确定")
                ).show(getFragmentManager(), ConfirmDialog.class.getName());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDakaRankAllList();
    }

    @Override
    public int getPunchTaskId() {
        // Bundle.getInt returns 0 when the key is absent, so fragments not built with newInstance
        // pass task id 0 to the presenter.
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void showParentrankBean(ParentDakaRankAllListBean parentrankBean) {
        // The own rank is prepended only when both the list and ownRank are non-empty, so an empty
        // board or a missing own rank leaves the list as received. The insert changes the bean's
        // own list, so handling the same bean twice would add the row twice.
        if (Helper.isNotEmpty(parentrankBean.studentRankList) && Helper.isNotEmpty(parentrankBean.ownRank)) {
            parentrankBean.studentRankList.add(0 ,parentrankBean.ownRank);
        }
        // Status 1 shows the statistics end date, formatted as month and day from endTime in
        // milliseconds; status 2 shows a not-started label. Any other value leaves both the header
        // and the list unchanged.
        switch (parentrankBean.totalStatus) {
            case 1:
                startEndTime.setText("统计至" + DateUtils.getDateByMillis(parentrankBean.endTime, "MM月dd日"));
                adapter.setNewData(parentrankBean.studentRankList);
                break;
            case 2:
                startEndTime.setText("榜单未开始统计");
                adapter.setNewData(parentrankBean.studentRankList);
                break;
        }
    }

    @Override
    public int getStuId() {
        return getArguments().getInt("key_class_student_id");
    }

    /**
     * Both ids are stored under the exact keys that getPunchTaskId and getStuId read, so renaming
     * one side breaks the lookup.
     */
    public static ParentDakaRankAllListFragment newInstance(int punch_Task_Id, int key_class_student_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("punch_Task_Id", punch_Task_Id);
        bundle.putInt("key_class_student_id" ,key_class_student_id);
        ParentDakaRankAllListFragment parentSignInFragment = new ParentDakaRankAllListFragment();
        parentSignInFragment.setArguments(bundle);
        return parentSignInFragment;
    }
}
