/*
 * Lists subjects by name, each with a delete button. The button is shown, and a tap on it passes
 * that subject to the OnSelectSubjectListener, only while a listener is set. Without one, the list
 * is read-only.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.school.listener.OnSelectSubjectListener;

public class SubjectListAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    private OnSelectSubjectListener onSelectSubjectListener;

    /**
     * Call this before data is bound. Rows bound earlier keep their button visibility until they
     * are rebound.
     */
    public void setOnSelectSubjectListener(OnSelectSubjectListener onSelectSubjectListener) {
        this.onSelectSubjectListener = onSelectSubjectListener;
    }

    public SubjectListAdapter(){
        super(R.layout.item_school_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        helper.setText(R.id.tv_subject_name,item.getSubjectName());
        // setVisible hides with INVISIBLE, so the button's space stays in the row layout when
        // there is no listener.
        helper.setVisible(R.id.btn_delete, onSelectSubjectListener != null);
        helper.getView(R.id.btn_delete).setOnClickListener(v -> {
            // Checked again on tap, because the listener can be cleared after the row was bound.
            if (onSelectSubjectListener != null) {
                onSelectSubjectListener.onSelectSubject(item);
            }
        });
    }

}
