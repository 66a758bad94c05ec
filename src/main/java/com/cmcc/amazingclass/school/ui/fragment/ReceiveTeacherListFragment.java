/*
 * Shows receiving teachers in a divided list built from parent entries plus teacher entries.
 * Callers push both lists in through setData, and any ReceiveTeacherEvent redraws every row. The
 * adapter is created with the fragment instead of in initViews, so setData always has an adapter
 * to write into.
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

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherParentBean;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.school.event.ReceiveTeacherEvent;
import com.cmcc.amazingclass.school.ui.adapter.ReceiveTeacherAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReceiveTeacherListFragment extends BaseFragment {


    @BindView(R.id.rv_data_list)
    RecyclerView rvDataList;
    /**
     * Created at construction so it exists before initViews attaches it to the RecyclerView.
     */
    private ReceiveTeacherAdapter<ReceiveTeacherParentBean> teacherAdapter = new ReceiveTeacherAdapter<>();

    @Override
    protected boolean isRegisterEvent() {
        // Opts the fragment in as a subscriber so onReceiveTeacherEvent can be delivered.
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_recycler_view, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvDataList.setAdapter(teacherAdapter);
        rvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDataList.addItemDecoration(new LineDividerDecoration(getContext()));
    }

    public void setData(List<ReceiveTeacherParentBean> parentBeans, List<ReceiveTeacherBean> receiveTeacherBeans) {
        // Both lists go to the adapter together and replace its data.
        teacherAdapter.setNewData(parentBeans, receiveTeacherBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveTeacherEvent(ReceiveTeacherEvent event) {
        // The event's fields are not read. Every row is rebound from the data the adapter already
        // holds.
        teacherAdapter.notifyDataSetChanged();
    }
}
