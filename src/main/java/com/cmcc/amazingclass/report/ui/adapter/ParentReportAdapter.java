/*
 * Fills a parent report list row with an avatar loaded through Glide, the user, class and student
 * names, and a relative time text built from the creation time.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.report.bean.ParentReportBean;

import java.util.Date;

public class ParentReportAdapter extends BaseQuickAdapter<ParentReportBean, BaseViewHolder> {

    public ParentReportAdapter() {
        super(R.layout.item_report_parent_list);
    }

    /**
     * createTime is read as epoch milliseconds when it is wrapped in a Date. The avatar loads
     * asynchronously into img_user_head using the adapter's context.
     */
    @Override
    protected void convert(BaseViewHolder helper, ParentReportBean item) {
        //用户头像
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_user_head));
        //用户名称
        helper.setText(R.id.tv_user_name,item.getUserName());
        //班级名称
        helper.setText(R.id.tv_calss_name,item.getClassName());
        //学生名称
        helper.setText(R.id.tv_student_name,item.getStuName());
        //更新时间
        helper.setText(R.id.tv_date, DateUtils.timeDiffText2(new Date(item.getCreateTime())));
    }
}
