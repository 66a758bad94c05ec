/*
 * Binds each MedalDialogItemBean to one button view that shows both the medal name and the checked
 * state taken from the bean's checkd flag.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;

public class MedalDialogAdapter extends BaseQuickAdapter<MedalDialogItemBean, BaseViewHolder> {

    public MedalDialogAdapter() {
        super(R.layout.layout_medal_dialog_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalDialogItemBean item) {
        holder.setText(R.id.rb_bt, item.name);
        // The checked state comes only from the bean, so changing the selection means updating
        // checkd and rebinding.
        holder.setChecked(R.id.rb_bt, item.checkd);
    }

}
