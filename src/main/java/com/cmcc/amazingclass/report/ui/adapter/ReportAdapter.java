/*
 * Binds each ReportBean to a report card with the title, class icon, background image, creation
 * time formatted as yyyy-MM-dd HH:mm, and the bean's content text in the class-name view.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReportBean;
import com.cmcc.amazingclass.common.utils.DateUtils;

import java.util.Date;

public class ReportAdapter extends BaseQuickAdapter<ReportBean, BaseViewHolder> {
    public ReportAdapter() {
        super(R.layout.item_report_common);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean item) {

        //标题
        helper.setText(R.id.tv_name, item.getTitle());
        //班级头像
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_class_icon));
        //更新时间
        helper.setText(R.id.tv_date, DateUtils.getDateText(new Date(item.getCreateTime()), "yyyy-MM-dd HH:mm"));
        //班级名字
        helper.setText(R.id.tv_class_name, item.getContent());
        //背景图片
        Glide.with(mContext).load(item.getPhotoUrl()).into((ImageView) helper.getView(R.id.img_bg_report));

    }
}
