/*
 * Lists the students who reached full attendance on one punch task and tells the current student
 * whether they are among them. initData asks the presenter for the list, which the presenter
 * builds from the task and student ids in the arguments. showParentDakaAllWork then fills the
 * adapter and sets the notify text from the rows' isOwn flag. An empty view with fixed hint text
 * covers the case where no one qualifies.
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
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.cmcc.amazingclass.parent.presenter.ParentDakaRankAllWorkPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IParentDakaRankAllWork;
import com.cmcc.amazingclass.parent.ui.adapter.ParentDakaRankAllWorkAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

public class ParentDakaRankAllWorkFragment extends BaseMvpFragment<ParentDakaRankAllWorkPresenter> implements IParentDakaRankAllWork {

    @BindView(R.id.notify)
    TextView notify;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ParentDakaRankAllWorkAdapter adapter;

    @Override
    public ParentDakaRankAllWorkPresenter getPresenter() {
        return new ParentDakaRankAllWorkPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_parent_daka_rank_all_work, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        adapter = new ParentDakaRankAllWorkAdapter();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // The hint is replaced in the inflated empty layout before it is attached, so the adapter
        // shows this text whenever it has no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        ((TextView) view.findViewById(R.id.tv_hint)).setText("还没有人获得全勤 (数据统计至昨日)");
        adapter.setEmptyView(view);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDakaRankAllWork();
    }

    @Override
    public int getPunchTaskId() {
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void showParentDakaAllWork(List<ParentDakaRankAllWorkItemBean> beans) {
        // On a null or empty result the adapter keeps its current data and the notify label is
        // hidden, which leaves the empty view's hint as the only message.
        if (Helper.isNotEmpty(beans)) {
            adapter.setNewData(beans);
            // Returns at the first row with isOwn == 1 after setting the congratulation text; for
            // rows with isOwn 0, 1, 0 it stops at the second row. The regret text below is reached
            // only when no row matches.
            for (ParentDakaRankAllWorkItemBean bean : beans) {
                if (bean.isOwn == 1) {
                    notify.setText("天道酬勤，致坚持不懈的你 (数据统计至昨日)");
                    return;
                }
            }
            notify.setText("很遗憾，此次你没有完成全勤打卡 (数据统计至昨日)");
        } else {
            notify.setVisibility(View.GONE);
        }
    }

    @Override
    public int getStuId() {
        return getArguments().getInt("key_class_student_id");
    }

    /**
     * Both ids are stored under the keys that getPunchTaskId and getStuId read, so all three must
     * use the same strings.
     */
    public static ParentDakaRankAllWorkFragment newInstance(int punch_Task_Id, int key_class_student_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("punch_Task_Id", punch_Task_Id);
        bundle.putInt("key_class_student_id" ,key_class_student_id);
        ParentDakaRankAllWorkFragment parentSignInFragment = new ParentDakaRankAllWorkFragment();
        parentSignInFragment.setArguments(bundle);
        return parentSignInFragment;
    }
}
