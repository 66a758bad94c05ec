/*
 * Shows the class's medal list in a vertical RecyclerView and opens a per-student medal list when
 * a row is tapped. The class id arrives in the arguments under key_lesson_id, is read in
 * initViews, and is exposed through getClassId for the presenter, which delivers rows to setData.
 * Whenever a RefreshClassReportMedalDataEvent is posted, for instance by MedalDialog after an
 * award, the list is fetched again on the main thread.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.bean.MedalListBean;
import com.cmcc.amazingclass.report.event.RefreshClassReportMedalDataEvent;
import com.cmcc.amazingclass.report.presenter.ClassMedalPresenter;
import com.cmcc.amazingclass.report.presenter.view.IClassMedal;
import com.cmcc.amazingclass.report.ui.PersonMedalListActivity;
import com.cmcc.amazingclass.report.ui.adapter.ClassMedalAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :
 * 班级勋章fragment
 */
public class ClassMedalFragmnet extends BaseMvpFragment<ClassMedalPresenter> implements IClassMedal {

    @BindView(R.id.rv_medal_list)
    RecyclerView rvMedalList;

    private int classId;
    private ClassMedalAdapter adapter;
    Unbinder unbinder;


    public static ClassMedalFragmnet newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id", classId);
        ClassMedalFragmnet fragment = new ClassMedalFragmnet();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ClassMedalPresenter getPresenter() {
        return new ClassMedalPresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent and binds the views; the unbinder kept here is released in
        // onDestroyView.
        View view = inflater.inflate(R.layout.fragment_class_medal, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returns true so the base fragment treats it as an event subscriber, which the
        // refreshMedal handler below relies on.
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.classId = getArguments().getInt("key_lesson_id");
        adapter = new ClassMedalAdapter();
        rvMedalList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMedalList.setAdapter(adapter);
        // Rows are cast to MedalListBean, and the tapped row's stuId opens that student's medal
        // list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedalListBean itemBean = (MedalListBean) adapter.getData().get(position);
                PersonMedalListActivity.startAty(itemBean.stuId);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getMedalList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getClassId() {
        return classId;
    }

    @Override
    public void setData(List<MedalListBean> list) {
        // Replaces rather than appends, so each reload shows only the latest list from the
        // presenter.
        adapter.setNewData(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMedal(RefreshClassReportMedalDataEvent event) {
        // Runs on the main thread because the reload ends in setData, which touches the adapter.
        mPresenter.getMedalList();
    }
}
