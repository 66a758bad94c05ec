/*
 * Single-choice list of subject names. mSubject holds the chosen text, and convert shows the
 * selected icon on every row whose text equals it. A tap stores the row's text and redraws all
 * rows, and getSubject returns null until the first tap.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

public class CreateSchoolUserSubjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CreateSchoolUserSubjectAdapter() {
        super(R.layout.item_create_school_user_subject);
    }

    private String mSubject;

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_subject_name, item);
        // Matching is by equals on the text, so duplicate names would both show as selected.
        if (mSubject != null && mSubject.equals(item))
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s);
        else
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is refreshed so that the previously chosen row loses its selected
                // icon.
                mSubject = item;
                notifyDataSetChanged();
            }
        });
    }

    public String getSubject() {
        return mSubject;
    }
}
