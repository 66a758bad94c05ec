/*
 * Acts as a container that embeds the class report list fragment and passes its arguments on. It
 * reads the class id and type from the same two keys the child expects, builds the child in
 * initViews and adds it into rl_content. The child in turn stacks its filter screen into that same
 * container. isShowCheck lets callers ask whether the child is in student selection mode.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.FragmentUtils;
import com.cmcc.amazingclass.R;
import com.velradex.core.ui.fragment.BaseFragment;

public class ReportClassMainParentFragment extends BaseFragment {

    private ReportClassMainFragment reportClassMainFragment;

    public static ReportClassMainParentFragment newInstance(int classId, int classType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id", classId);
        bundle.putInt("key_lesson_type", classType);
        ReportClassMainParentFragment fragment = new ReportClassMainParentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_class_main_parent, null);
        return view;
    }

    @Override
    protected void initViews() {
        super.initViews();
        reportClassMainFragment = ReportClassMainFragment.newInstance(getClassId(), getClassType());
        FragmentUtils.add(getFragmentManager(), reportClassMainFragment, R.id.rl_content);
    }

    private int getClassId() {
        return getArguments().getInt("key_lesson_id");
    }

    private int getClassType() {
        return getArguments().getInt("key_lesson_type");
    }

    public boolean isShowCheck() {
        if(reportClassMainFragment != null){
            return reportClassMainFragment.isShowCheck();
        }
        // Before initViews has created the child, there is no selection mode to report.
        return false;
    }
}
