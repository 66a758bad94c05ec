/*
 * Shows a weekly report's skills in a three-column grid under two tabs, and lets the user score
 * the report's classes with a chosen skill. newInstance stores the class and skill lists as
 * fragment arguments, and initViews reads them back, builds the grid and tabs, then splits the
 * skills into a positive list and a non-positive list. A tap scores a skill with "1" through the
 * presenter, while a long press opens a dialog whose returned string becomes the score. The view
 * callbacks supply the comma-joined class ids and close an enclosing WeekSkillDialog.
 */
package com.cmcc.amazingclass.week.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTabSelectedListener;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.presenter.WeekSkillShowInfoPersenter;
import com.cmcc.amazingclass.week.presenter.view.IWeekSkillShowInfo;
import com.cmcc.amazingclass.week.ui.adapter.WeekSkillAdapter;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillDialog;
import com.cmcc.amazingclass.week.ui.dialog.WeekSkillLongDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 描述：周报展示技能点情况
 */
public class WeekSkillShowInfoFragment extends BaseMvpFragment<WeekSkillShowInfoPersenter> implements IWeekSkillShowInfo {

    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;

    /**
     * Filled only by showWeekSkillList, and each tab switch hands one of these same lists to the
     * adapter without rebuilding it.
     */
    private List<WeekSkillBean> mGoodSkills = new LinkedList<>();
    private List<WeekSkillBean> mBadSkills = new LinkedList<>();

    private WeekSkillAdapter mWeekSkillAdapter;
    private List<WeekClassBean> weekClassBeanList;
    private List<WeekSkillBean> weekSkillBeans;

    /**
     * Both lists are cast to Serializable, so the caller's List implementations must be
     * serializable or the cast throws ClassCastException; the keys must match the ones initViews
     * reads.
     */
    public static WeekSkillShowInfoFragment newInstance(List<WeekClassBean> classList, List<WeekSkillBean> skillList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_class_list", (Serializable) classList);
        bundle.putSerializable("key_skill_list", (Serializable) skillList);
        WeekSkillShowInfoFragment fragment = new WeekSkillShowInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public WeekSkillShowInfoPersenter getPresenter() {
        return new WeekSkillShowInfoPersenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_week_skill_show_info, null);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        weekClassBeanList = (List<WeekClassBean>) getArguments().getSerializable("key_class_list");
        weekSkillBeans = (List<WeekSkillBean>) getArguments().getSerializable("key_skill_list");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvSkillList.setLayoutManager(gridLayoutManager);
        mWeekSkillAdapter = new WeekSkillAdapter();
        rvSkillList.setAdapter(mWeekSkillAdapter);
        // The empty layout shows whenever the current tab's list has no skills.
        mWeekSkillAdapter.setEmptyView(R.layout.layout_empty_week_diglog, rvSkillList);
        // The first tab is added as selected before the listener exists, so that selection fires
        // no callback; showWeekSkillList therefore loads the praise list itself.
        initTabLayout();
        showWeekSkillList(weekSkillBeans);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Uses the adapter built in initViews, so initViews must have run first.
        mWeekSkillAdapter.setOnItemClickListener((adapter, view, position) -> {
            WeekSkillBean bean = mWeekSkillAdapter.getItem(position);
            // A plain tap always scores with the fixed value "1".
            mPresenter.scoreWeekClass(bean, "1");
        });
        mWeekSkillAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                WeekSkillLongDialog dialog = WeekSkillLongDialog.newInstance();
                dialog.setOnResultListener(new OnResultListener<String>() {

                    @Override
                    public void onResult(int requestCode, String key, String bean) {
                        // The string returned by the dialog is passed on as the score. The request
                        // code and key are ignored.
                        mPresenter.scoreWeekClass(mWeekSkillAdapter.getItem(position), bean);
                    }
                });
                dialog.show(getFragmentManager(), WeekSkillLongDialog.class.getName());
                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    private void initTabLayout() {
        tab.addTab(tab.newTab().setText("值得表扬"), true);
        tab.addTab(tab.newTab().setText("需要改进"));
        tab.addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                int position = selectedTab.getPosition();
                // Position 0 is the praise tab and position 1 is the needs-improvement tab.
                switch (position) {
                    case 0:
                        mWeekSkillAdapter.setNewData(mGoodSkills);
                        break;
                    case 1:
                        mWeekSkillAdapter.setNewData(mBadSkills);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Skills with a value above zero go to the praise list, and all others go to the improve list.
     * For example, values 3, 0 and -2 give praise [3] and improve [0, -2]. A null or empty input
     * leaves both lists empty, so the empty view appears.
     */
    public void showWeekSkillList(List<WeekSkillBean> bean) {
        if (Helper.isNotEmpty(bean)) {
            for (WeekSkillBean skillBean : bean) {
                if (skillBean.getSkillValue() > 0) {
                    mGoodSkills.add(skillBean);
                } else {
                    mBadSkills.add(skillBean);
                }
            }
        }
        // Shows the praise list, which matches the tab selected when initViews calls this method.
        mWeekSkillAdapter.setNewData(mGoodSkills);
    }

    @Override
    public String getClassIdList() {
        // Joins the class list passed to newInstance into one comma-separated string using
        // StringUtils.appendComma.
        return StringUtils.appendComma(weekClassBeanList);
    }

    @Override
    public void dismissDialog() {
        // Does nothing unless this fragment is hosted inside a WeekSkillDialog.
        if (getParentFragment() instanceof WeekSkillDialog) {
            ((WeekSkillDialog) getParentFragment()).dismiss();
        }
    }
}
