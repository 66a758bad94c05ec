/*
 * Lists week skill types in a wrapping flexbox grid and lets the user pick one for the hosting
 * WeekSkillDialog. initData asks the presenter for the types, and getWeekSkillType loads them into
 * the adapter. Tapping an unflagged type requests that type through the presenter; the answer
 * comes back in chooseWeekSkillType and is stored before being handed to the parent. Tapping a
 * flagged type hands the parent the stored choice directly.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillTypeBean;
import com.cmcc.amazingclass.week.presenter.WeekSkillTypePersenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillType;
import com.cmcc.amazingclass.week.ui.adapter.WeekSkillShowTypeAdapter;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

/**
 * 描述：周报点评
 */
public class WeekSkillTypeFragment extends BaseMvpFragment<WeekSkillTypePersenter> implements IWeekSkillType {
    @BindView(R.id.rv_subject_list)
    RecyclerView rvSubjectList;
    private WeekSkillShowTypeAdapter adapter;
    /**
     * Holds the last result from chooseWeekSkillType. It stays null until the presenter has
     * answered once, and that null is what changeSubject passes on if a flagged type is tapped
     * first.
     */
    private ChooseWeekSkillTypeBean chooseWeekSkillTypeBean;


    public static WeekSkillTypeFragment newInstance() {
        return new WeekSkillTypeFragment();
    }

    @Override
    public WeekSkillTypePersenter getPresenter() {
        return new WeekSkillTypePersenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skill_dialog_type, null);
    }


    @Override
    protected void initViews() {
        super.initViews();
        adapter = new WeekSkillShowTypeAdapter();
        rvSubjectList.setAdapter(adapter);
        // Rows wrap onto new lines and items start at the left, so type entries of different
        // widths flow like text rather than sitting in fixed columns.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rvSubjectList.setLayoutManager(manager);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the listener's parameter, which shadows the field of the same
                // name.
                List<WeekSkillTypeBean> list = adapter.getData();
                // The flag decides whether a presenter round trip is needed; flagged items skip it
                // and reuse the stored bean.
                if (!list.get(position).flag) {
                    mPresenter.chooseWeekSkillType(list.get(position).skillPropertyId);
                } else {
                    changeSubject();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getWeekSkillType();
    }

    @Override
    public void getWeekSkillType(List<WeekSkillTypeBean> list) {
        adapter.setNewData(list);
    }

    @Override
    public void chooseWeekSkillType(ChooseWeekSkillTypeBean bean) {
        chooseWeekSkillTypeBean = bean;
        changeSubject();
    }

    public void changeSubject() {
        // Only a WeekSkillDialog parent receives the choice; with any other parent the call does
        // nothing.
        if (getParentFragment() instanceof WeekSkillDialog) {
            ((WeekSkillDialog) getParentFragment()).changeSubject(chooseWeekSkillTypeBean);
        }
    }

}
