/*
 * Shows one list of students taken from a statistics bean passed in the arguments, with no server
 * call of its own. newInstance stores the bean and a type. initViews reads both back, builds the
 * adapter with a flag for type 1, chooses the empty hint, and fills the list from notPunchStuInfos
 * for type 0 or from punchStuInfos otherwise. Refresh and load-more are both turned off, so the
 * list stays as first shown.
 */
package com.cmcc.amazingclass.work.ui.fragment;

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
import com.cmcc.amazingclass.work.bean.TeacherDakaStatisticsAllBean;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordNoHaveAdapter;
import com.velradex.core.ui.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherDakaStatisticsAllPersonFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TeacherDakaRecordNoHaveAdapter noHaveAdapter;

    /**
     * The bean travels as a Serializable argument under "bean"; type later picks the list and the
     * hint in initViews.
     */
    public static TeacherDakaStatisticsAllPersonFragment newInstance(int type, TeacherDakaStatisticsAllBean bean) {

        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putInt("type", type);

        TeacherDakaStatisticsAllPersonFragment fragment = new TeacherDakaStatisticsAllPersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_refresh_rv, null);

        return inflate;
    }

    @Override
    protected void initViews() {
        super.initViews();
        TeacherDakaStatisticsAllBean bean = (TeacherDakaStatisticsAllBean)getArguments().getSerializable("bean");
        int type = getArguments().getInt("type");

        // The same type == 1 test drives both the adapter flag and the empty hint below.
        noHaveAdapter = new TeacherDakaRecordNoHaveAdapter(type == 1);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(noHaveAdapter);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);

        TextView viewHint = emptyView.findViewById(R.id.tv_hint);
        viewHint.setText(type == 1 ? "班里还没有人参与打卡" : "暂无数据");
        noHaveAdapter.setEmptyView(emptyView);

        // A null bean leaves the adapter without data, so only the empty view shows.
        if (Helper.isNotEmpty(bean)) {
            // Type 0 shows notPunchStuInfos; any other value, including 1, shows punchStuInfos.
            if (type == 0) {
                noHaveAdapter.setNewData(bean.notPunchStuInfos);
            } else {
                noHaveAdapter.setNewData(bean.punchStuInfos);
            }
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // No refresh listener is set and both gestures are off, since the data comes only from the
        // arguments.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }
}
