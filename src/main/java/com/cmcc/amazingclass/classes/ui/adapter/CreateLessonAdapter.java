/*
 * Shows each class chosen for a new lesson with its name, and its subject list rendered through
 * StringUtils.appendBlank. Tapping a row passes both the row's holder and its bean to
 * onSelectSubject.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.CreateLessonBean;
import com.cmcc.amazingclass.common.utils.StringUtils;

public class CreateLessonAdapter extends BaseQuickAdapter<CreateLessonBean, BaseViewHolder> {

    private OnLessonListener onLessonListener;

    public CreateLessonAdapter() {
        super(R.layout.item_create_lesson);
    }

    public void setOnLessonListener(OnLessonListener onLessonListener) {
        this.onLessonListener = onLessonListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CreateLessonBean item) {
        // Expects every bean to carry a class bean; a null one fails here.
        holder.setText(R.id.tv_calss_name, item.getClassListBean().getClassName());
        holder.setText(R.id.tv_subject_map, StringUtils.appendBlank(item.getSubjectList()));
        // The whole row is the tap target, set again on each bind so it always targets the current
        // item.
        holder.itemView.setOnClickListener(view -> {
            if (onLessonListener != null) {
                onLessonListener.onSelectSubject(holder, item);
            }
        });
    }

    public interface OnLessonListener {
        void onSelectSubject(BaseViewHolder holder, CreateLessonBean item);
    }
}
