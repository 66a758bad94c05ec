/*
 * Shows subjects as a multi-select list. Tapping a row toggles its bean in subjectBeans, redraws
 * every row so the tick images follow that list, then hands the whole selection to the listener.
 * Callers seed the selection with setSelectSubjectList and read it with getSubjectBeans.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SubjectBean;

import java.util.LinkedList;
import java.util.List;

public class SelectSubjectAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    /**
     * Selection kept in tap order; contains and remove go through SubjectBean.equals.
     */
    private List<SubjectBean> subjectBeans = new LinkedList<>();

    public void setOnSelectSubjectListener(OnSelectSubjectListener onSelectSubjectListener) {
        this.onSelectSubjectListener = onSelectSubjectListener;
    }

    private OnSelectSubjectListener onSelectSubjectListener;

    public SelectSubjectAdapter() {
        super(R.layout.item_class_select_subject);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SubjectBean item) {
        holder.setText(R.id.tv_subject_name, item.getSubjectName());
        holder.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_s_1);
        // ic_cb_n_1 marks a selected row and ic_cb_s_1 an unselected one, the same pairing the
        // other selection adapters use.
        if (subjectBeans.contains(item)) {
            holder.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_n_1);
        } else {
            holder.setImageResource(R.id.img_is_select, R.mipmap.ic_cb_s_1);
        }
        holder.itemView.setOnClickListener(view -> {
            if (subjectBeans.contains(item)) {
                subjectBeans.remove(item);
            } else {
                subjectBeans.add(item);
            }
            // The redraw runs before the listener, so the listener sees a selection already shown
            // on screen.
            notifyDataSetChanged();
            if (onSelectSubjectListener != null) {
                onSelectSubjectListener.onSelectSubject(subjectBeans);
            }
        });
    }

    /**
     * Returns the live list; the listener also receives this same object.
     */
    public List<SubjectBean> getSubjectBeans() {
        return subjectBeans;
    }

    /**
     * Keeps the passed list itself, so later taps edit the caller's list; it must not be null, and
     * rows reflect it only after the next notify.
     */
    public void setSelectSubjectList(List<SubjectBean> subjectBeans) {
        this.subjectBeans = subjectBeans;
    }

    public interface OnSelectSubjectListener {
        void onSelectSubject(List<SubjectBean> subjectBeans);
    }
}
