/*
 * Shows a full-width popup that lists subjects and reports the one the user taps. The constructor
 * does all the setup: it inflates the layout, wires the dismiss button and fills a vertical list
 * with the given subjects. The optional listener can be set at any time before a tap, since it is
 * read only when an item is clicked.
 */
package com.cmcc.amazingclass.skill.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.ui.adapter.PopSubjectListAdapter;

import java.util.List;

/**
 * 科目选择
 */

public class SubjectListPop extends PopupWindow {

    /**
     * May stay null; item clicks then only close the popup.
     */
    private OnSwhichDefSubjectListener onSwhichDefSubjectListener;

    public void setOnSwhichDefSubjectListener(OnSwhichDefSubjectListener onSwhichDefSubjectListener) {
        this.onSwhichDefSubjectListener = onSwhichDefSubjectListener;
    }

    private View parentView;

    public SubjectListPop(Context context, List<SkillClassSubjectBean> subjectList) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(false);
        // Without clipping the popup may extend past the screen edges.
        setClippingEnabled(false);


        parentView = LayoutInflater.from(context).inflate(R.layout.pop_skill_student_list, null);
        setContentView(parentView);
        // A background drawable is set here; the transparent color keeps the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        parentView.findViewById(R.id.btn_dismiss).setOnClickListener(v -> dismiss());

        RecyclerView rvSkillList = parentView.findViewById(R.id.rv_subject_list);
        LineDividerDecoration divider = new LineDividerDecoration(context);
        rvSkillList.addItemDecoration(divider);
        PopSubjectListAdapter subjectListAdapter = new PopSubjectListAdapter();
        subjectListAdapter.setNewData(subjectList);
        rvSkillList.setAdapter(subjectListAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvSkillList.setLayoutManager(layoutManager);

        subjectListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The popup closes before the listener runs. The tapped item is fetched by adapter
            // position and handed to the listener only when one is set.
            dismiss();
            if (onSwhichDefSubjectListener!=null){
                SkillClassSubjectBean item = subjectListAdapter.getItem(position);
                onSwhichDefSubjectListener.onSwitchSubject(item);
            }
        });

    }


    public interface OnSwhichDefSubjectListener{
        void onSwitchSubject(SkillClassSubjectBean bean);
    }
}
