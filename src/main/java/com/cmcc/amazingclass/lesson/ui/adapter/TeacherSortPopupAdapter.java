/*
 * Binds each sort option row in a popup list: the title comes from typeName, and the check mark
 * shows only for the option whose isDefault equals 1.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;

public class TeacherSortPopupAdapter extends BaseQuickAdapter<TeacherSortBean, BaseViewHolder> {
    public TeacherSortPopupAdapter() {
        super(R.layout.layout_teacher_sort_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSortBean item) {
        helper.setText(R.id.title, item.typeName);

        // BaseQuickAdapter's setGone takes its flag as "visible", so 1 shows the check and any
        // other value sets it GONE.
        helper.setGone(R.id.image_check, item.isDefault == 1);
    }
}
