/*
 * Shows subject name tags as a multi-select list. The selection is kept in a map from layout
 * position to name. Tapping a row toggles its entry, while addData appends a name and selects it
 * at once. The optional listener is told after every change, and getSelectSubject hands out the
 * live map.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.school.listener.CreateSubjectListener;

import java.util.HashMap;
import java.util.Map;

public class CreateSchoolSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Keyed by position rather than by name, so two identical names at different positions are
     * selected independently.
     */
    private Map<Integer, String> selectSubject = new HashMap<>();

    public void setCreateSubjectListener(CreateSubjectListener createSubjectListener) {
        this.createSubjectListener = createSubjectListener;
    }

    private CreateSubjectListener createSubjectListener;

    public CreateSchoolSubjectAdapter() {
        super(R.layout.item_subject_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_subject_name, item);
        // The check mark is visible only when this row's position is a key in the map.
        helper.setVisible(R.id.img_index, selectSubject.containsKey(helper.getLayoutPosition()));
        helper.itemView.setOnClickListener(v -> {
            if (selectSubject.containsKey(helper.getLayoutPosition())) {
                selectSubject.remove(helper.getLayoutPosition());
            } else {
                selectSubject.put(helper.getLayoutPosition(), item);
            }
            if (createSubjectListener != null)
                createSubjectListener.onSelectSubject();
            // A full refresh is needed because convert is what redraws the check marks.
            notifyDataSetChanged();
        });
    }

    @Override
    public void addData(@NonNull String data) {
        super.addData(data);
        // The new item sits at the last index; for example, after adding to 2 existing items the
        // list size is 3, so the key is 2.
        selectSubject.put(getData().size() - 1, data);
        if (createSubjectListener != null)
            createSubjectListener.onSelectSubject();
    }

    public Map<Integer, String> getSelectSubject() {
        return selectSubject;
    }
}
