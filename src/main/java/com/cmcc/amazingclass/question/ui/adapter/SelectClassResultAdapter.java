/*
 * Shows the chosen classes by name and removes a class from the list when its row is tapped.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;

/**
 * 选择结果adapter
 */

public class SelectClassResultAdapter extends BaseQuickAdapter<QuestionClassBean, BaseViewHolder> {


    public SelectClassResultAdapter() {
        super(R.layout.item_question_select_class_result);
    }


    @Override
    protected void convert(BaseViewHolder helper, QuestionClassBean item) {
        helper.setText(R.id.tv_class_name, item.getClassName());

        // The position is read at click time, not at bind time, so it stays right after earlier
        // rows have been removed.
        helper.itemView.setOnClickListener(v -> remove(helper.getLayoutPosition()));
    }


}
