/*
 * Lets the user pick one subject from a list. The picked subject is kept in a field. Each row
 * compares its id with that subject's id to show the selected or unselected mark. A tap stores the
 * tapped subject and rebinds every row, which clears the mark on the earlier choice.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SubjectBean;

public class SubjectSingleSelectionAdapter extends BaseQuickAdapter<SubjectBean, BaseViewHolder> {

    /**
     * Current choice. It stays null until the first tap.
     */
    private SubjectBean mSubjectBean;

    public SubjectSingleSelectionAdapter(){
        super(R.layout.item_subject_single_selection);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectBean item) {
        helper.setText(R.id.tv_subject_name,item.getSubjectName());
        // Rows are matched by id, so a different SubjectBean instance with the same id also shows
        // as selected.
        if(mSubjectBean != null && mSubjectBean.getId() == item.getId()){
            helper.setImageResource(R.id.img_state,R.mipmap.ic_select_s);
        }else{
            helper.setImageResource(R.id.img_state,R.mipmap.ic_select_n);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubjectBean = item;
                // Refreshing the whole list is what moves the mark off the row that was selected
                // before.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns null if the user has not tapped any row.
     */
    public SubjectBean getSubjectBean(){
        return mSubjectBean;
    }

}
