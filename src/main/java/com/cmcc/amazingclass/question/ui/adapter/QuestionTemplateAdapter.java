/*
 * Binds a question template row: category 2 gets its own icon and every other category the default
 * one, while the name and the remark fill the two text views.
 */
package com.cmcc.amazingclass.question.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.question.bean.QuestionTemplateBean;

public class QuestionTemplateAdapter extends BaseQuickAdapter<QuestionTemplateBean, BaseViewHolder> {

    public QuestionTemplateAdapter() {
        super(R.layout.item_question_template_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionTemplateBean item) {
        helper.setImageResource(R.id.icon, item.getCategory() == 2 ? R.mipmap.icon_question_s_p_t : R.mipmap.ic_question_1);
        helper.setText(R.id.tv_template_name, item.getName());
        helper.setText(R.id.tv_rubric_num, item.getRemark());
    }
}
