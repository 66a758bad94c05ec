/*
 * Shows the class's subjects as wrapping chips and forwards the tapped subject id to whichever
 * host embeds it. initViews creates the adapter and flexbox layout, initData reads the class from
 * the arguments and asks the presenter for the subject list, and initEvent attaches the tap
 * handler. The presenter gets the class id through getClassId and delivers results through
 * showSkillClassSubject.
 */
package com.cmcc.amazingclass.skill.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.presenter.SkillSubjectListPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ISkillSubjectList;
import com.cmcc.amazingclass.skill.ui.StudentSkillNewActivity;
import com.cmcc.amazingclass.skill.ui.adapter.SkillClassSubjectAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.GroupSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillDialog;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.List;

public class SkillDialogSubjectListFragment extends BaseMvpFragment<SkillSubjectListPresenter> implements ISkillSubjectList{

    /**
     * Created in initViews, and initEvent relies on it already existing when it sets the click
     * listener.
     */
    private SkillClassSubjectAdapter subjectAdapter;

    @BindView(R.id.rv_subject_list)RecyclerView rvSubjectList;

    private SidebarClassBean mSidebarClassBean;

    public static SkillDialogSubjectListFragment newInstance(SidebarClassBean sidebarClassBean){
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", sidebarClassBean);
        SkillDialogSubjectListFragment fragment = new SkillDialogSubjectListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public SkillSubjectListPresenter getPresenter() {
        return new SkillSubjectListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_skill_dialog_subject_list,null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        subjectAdapter = new SkillClassSubjectAdapter();
        rvSubjectList.setAdapter(subjectAdapter);
        // Rows wrap and start at the leading edge, and items in a row stretch to one height, so
        // the subject chips flow like text.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvSubjectList.setLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        super.initData();

        // The class bean must be set before the presenter request, because getClassId reads it and
        // would fail if it were still null.
        mSidebarClassBean = (SidebarClassBean) getArguments().getSerializable("key_lesson_bean");
        mPresenter.getClassSubjectList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        subjectAdapter.setOnItemClickListener((adapter, view, position) -> {
            SkillClassSubjectBean subject = subjectAdapter.getItem(position);
            // The numeric subject id is passed on as a string.
            changeSubject("" + subject.getSubjectId());
        });
    }

    @Override
    public int getClassId() {
        return mSidebarClassBean.getId();
    }

    @Override
    public void showSkillClassSubject(List<SkillClassSubjectBean> datas) {
        subjectAdapter.setNewData(datas);
    }

    public void changeSubject(String subjectId){
        // Hosts are checked in a fixed order: StudentSkillDialog parent, GroupSkillDialog parent,
        // StudentSkillNewActivity, then StudentSkillNewDialog parent. The first match gets the id,
        // and if none match the tap does nothing.
        if(getParentFragment() instanceof StudentSkillDialog){
            ((StudentSkillDialog) getParentFragment()).changeSubject(subjectId);
        } else if(getParentFragment() instanceof GroupSkillDialog){
            ((GroupSkillDialog) getParentFragment()).changeSubject(subjectId);
        } else if(getActivity() instanceof StudentSkillNewActivity){
            ((StudentSkillNewActivity) getActivity()).changeSubject(subjectId);
        } else if(getParentFragment() instanceof StudentSkillNewDialog){
            ((StudentSkillNewDialog) getParentFragment()).changeSubject(subjectId);
        }
    }
}
