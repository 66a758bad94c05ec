/*
 * Binds each MedalListBean to a layout_class_medal_item row showing rank, student name and three
 * medal-level counts. The adapter keeps no state of its own, and rows come in through the base
 * adapter's data methods.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.bean.MedalListBean;

public class ClassMedalAdapter extends BaseQuickAdapter<MedalListBean, BaseViewHolder> {

    public ClassMedalAdapter() {
        super(R.layout.layout_class_medal_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalListBean item) {
        // Appending "" turns the int into a String so the text overload is used. A bare int would
        // pick the overload that treats the number as a string resource id.
        holder.setText(R.id.tv_rank, item.rank + "");
        holder.setText(R.id.tv_student_name, item.stuName);
        holder.setText(R.id.tv_medal_three, item.level3 + "");
        holder.setText(R.id.tv_medal_two, item.level2 + "");
        holder.setText(R.id.tv_medal_one, item.level1 + "");
    }
}
