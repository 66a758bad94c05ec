/*
 * Shows each class as a selectable button in a class picker and highlights those whose isCheck
 * flag is set. The flag is read from the bean, so the caller must update it and refresh the
 * adapter to move the highlight.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;

import java.util.List;

public class MyClassSelectorAdapter extends BaseQuickAdapter<UserClassBean, BaseViewHolder> {
    public MyClassSelectorAdapter(List<UserClassBean> data) {
        super(R.layout.pupop_my_class_selector_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserClassBean bean) {
        helper.setText(R.id.btn_date_type,bean.getClassName());
        // Checked classes get the theme background with white text; the rest get the plain item
        // background with grey text.
        if(bean.isCheck){
            helper.setBackgroundRes(R.id.btn_date_type,R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type,Color.WHITE);
        }else{
            helper.setBackgroundRes(R.id.btn_date_type,R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type,mContext.getResources().getColor(R.color.text_color_3));
        }
    }
}
