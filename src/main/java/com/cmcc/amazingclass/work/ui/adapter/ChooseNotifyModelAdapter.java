/*
 * Lists ChooseNotifyModelBean entries, supplied to the constructor, as title rows. A row whose
 * isChoose is true gets a title in the theme colour and a visible image; other rows use
 * text_color_1 and hide the image.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;

import java.util.List;

public class ChooseNotifyModelAdapter extends BaseQuickAdapter<ChooseNotifyModelBean, BaseViewHolder> {

    public ChooseNotifyModelAdapter( List<ChooseNotifyModelBean> datas) {
        super(R.layout.item_choose_notify,datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseNotifyModelBean item) {
        helper.setText(R.id.title,item.title);
        helper.setTextColor(R.id.title,item.isChoose ? mContext.getResources().getColor(R.color.app_theme_color) : mContext.getResources().getColor(R.color.text_color_1));
        helper.setGone(R.id.image,item.isChoose);
    }
}
