/*
 * Single choice among PushedModelBean items, tracked by each bean's isChoose flag. A tap clears
 * every flag, sets the tapped one and redraws the list. getChooseModel scans for the first bean
 * flagged 1.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.school.bean.PushedModelBean;

public class PushedModelAdapter extends BaseQuickAdapter<PushedModelBean, BaseViewHolder> {
    public PushedModelAdapter() {
        super(R.layout.item_school_push_model);
    }

    @Override
    protected void convert(BaseViewHolder helper, PushedModelBean item) {
        // Any flag value other than 1 shows the unselected icon.
        if (item.getIsChoose() == 1) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_s_2);
        } else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_select_n_2);
        }
        helper.setText(R.id.tv_model_name, item.getName());
        helper.itemView.setOnClickListener(v -> {
            // Clearing all flags before setting one leaves exactly one bean chosen after any tap.
            cleanChoose();
            item.setIsChoose(1);
            notifyDataSetChanged();
        });

    }

    private void cleanChoose() {
        for (PushedModelBean it : getData()) {
            it.setIsChoose(0);
        }
    }

    /**
     * Returns null when no row has been tapped and no bean arrived with isChoose already set to 1.
     */
    public PushedModelBean getChooseModel() {
        for (PushedModelBean it : getData()) {
            if (it.getIsChoose() == 1)
                return it;
        }
        return null;
    }
}
