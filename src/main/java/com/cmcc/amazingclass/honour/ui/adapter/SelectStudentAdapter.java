/*
 * Lists students for selection, showing only each student's name in its row.
 */
package com.cmcc.amazingclass.honour.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;

public class SelectStudentAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    public SelectStudentAdapter() {
        super(R.layout.item_honour_select_student);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        helper.setText(R.id.tv_student_name, item.getStuName());
    }
}
