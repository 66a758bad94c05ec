/*
 * Backs a two-level expandable list of receiving teachers, with group headers
 * (ReceiveTeacherParentBean) over teacher rows (ReceiveTeacherBean), and lets the user pick
 * teachers one at a time or a whole group at once. The picks live in a list that the caller passes
 * to setNewData. The adapter adds to and removes from that same list in place, so the caller sees
 * every change. Each selection change posts a ReceiveTeacherEvent, and headers recompute their
 * "picked/total" counts from the shared list each time they are bound.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherParentBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.school.event.ReceiveTeacherEvent;

import java.util.ArrayList;
import java.util.List;

public class ReceiveTeacherAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter<T, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Shared, caller-owned selection list. It must be set through setNewData before any row binds,
     * because convert and the click handlers dereference it without a null check.
     */
    private List<ReceiveTeacherBean> selecdTeacher;
    /**
     * Adapter position of the header this adapter last expanded, or -1 when none is open.
     */
    private int chooseIndex = -1;

    public ReceiveTeacherAdapter() {
        super(null);
        addItemType(TYPE_LEVEL_0, R.layout.item_school_receive_teacher_head);
        addItemType(TYPE_LEVEL_1, R.layout.item_school_receive_teacher_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                ReceiveTeacherParentBean parentBean = (ReceiveTeacherParentBean) item;
                setExpandedIcon(helper, parentBean);
                setParentSelecdState(helper, parentBean);

                helper.itemView.setOnClickListener(v -> {
                    // The position is read only after collapseAll, because collapsing groups above
                    // this header shifts its position. Since every group has just been collapsed,
                    // chooseIndex is what makes a second tap on the open header leave it closed.
                    collapseAll();
                    final int pos = helper.getAdapterPosition();
                    if (parentBean.isExpanded() || chooseIndex == pos) {
                        collapse(pos);
                        chooseIndex = -1;
                    } else {
                        expand(pos);
                        chooseIndex = pos;
                    }
                    setExpandedIcon(helper, parentBean);
                });
                helper.getView(R.id.img_select_all).setOnClickListener(v -> {
                    int pos = helper.getAdapterPosition();
                    // Select-all toggles the group. If every child is already picked, they are all
                    // unpicked; otherwise only the missing ones are added, so the shared list gets
                    // no duplicates.
                    if (selecdTeacher.containsAll(parentBean.getSubItems())) {
                        selecdTeacher.removeAll(parentBean.getSubItems());
                    } else {
                        for (ReceiveTeacherBean receiveTeacherBean : parentBean.getSubItems()) {
                            if (!selecdTeacher.contains(receiveTeacherBean)) {
                                selecdTeacher.add(receiveTeacherBean);
                            }
                        }
                    }
                    // Expanding the group lets the user see the children whose state just changed.
                    if (!parentBean.isExpanded()) expand(pos);
                    EventBusTool.postEvent(new ReceiveTeacherEvent());
                });

                break;
            case TYPE_LEVEL_1:
                ReceiveTeacherBean teacherBean = (ReceiveTeacherBean) item;
                helper.setText(R.id.tv_teacher_name, teacherBean.getUserName());
                setSelecdState(helper, teacherBean);
                helper.itemView.setOnClickListener(v -> {
                    if (selecdTeacher.contains(teacherBean)) {
                        selecdTeacher.remove(teacherBean);
                    } else {
                        selecdTeacher.add(teacherBean);
                    }
                    EventBusTool.postEvent(new ReceiveTeacherEvent());
                });
                break;
            default:
                break;
        }
    }

    /**
     * Collapses positions 0..count-1, using the size taken before the loop starts.
     */
    private void collapseAll() {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            collapse(i);
        }
    }

    private void setExpandedIcon(BaseViewHolder helper, ReceiveTeacherParentBean item) {
        if (item.isExpanded()) {
            helper.setImageResource(R.id.img_arrw, R.mipmap.ic_up_arrw);
        } else {
            helper.setImageResource(R.id.img_arrw, R.mipmap.ic_down_arrw);
        }
    }

    /**
     * 设置一级标题选择状态
     */
    private void setParentSelecdState(BaseViewHolder helper, ReceiveTeacherParentBean parentBean) {
        // Here pos holds the group size, not a position. Example: 5 children with 3 of them picked
        // gives the title "Name(3/5)" and the unselected icon. An empty group gives 0/0 and shows
        // the selected icon.
        final int pos = parentBean.getSubItems().size();
        final List<ReceiveTeacherBean> filterIdenticalTeacher = filterIdenticalTeacher(selecdTeacher, parentBean.getSubItems());

        helper.setText(R.id.tv_title, parentBean.getParentTitle() + "(" + filterIdenticalTeacher.size() + "/" + pos + ")");
        if (filterIdenticalTeacher.size() == pos) {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_selecd_1);
        } else {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_unselecd_1);
        }
    }

    /**
     * 过滤相同的老师
     */
    private List<ReceiveTeacherBean> filterIdenticalTeacher(List<ReceiveTeacherBean> srcData2, List<ReceiveTeacherBean> srcData1) {
        // Works on a copy, so retainAll never shrinks the shared selection list. Matching relies
        // on the beans' equals.
        List<ReceiveTeacherBean> l1 = new ArrayList<>(srcData2);
        l1.retainAll(srcData1);
        return l1;
    }

    private void setSelecdState(BaseViewHolder helper, ReceiveTeacherBean teacherBean) {
        // Child rows reuse the img_select_all id for their check icon.
        if (selecdTeacher.contains(teacherBean)) {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_selecd_1);
        } else {
            helper.setImageResource(R.id.img_select_all, R.mipmap.ic_unselecd_1);
        }
    }

    public void setNewData(@Nullable List<T> list, List<ReceiveTeacherBean> selecdTeacher) {
        // The list is stored before super.setNewData, because that call refreshes the rows and
        // convert reads selecdTeacher.
        this.selecdTeacher = selecdTeacher;
        super.setNewData(list);
    }

}
