/*
 * Works as a single-choice picker over detail skill types, showing each type's name and
 * highlighting the one whose id equals the stored selection. The selection starts as the bean
 * given to the constructor, which is reported to the listener straight away with index -1. Later
 * taps on a different type replace the selection, redraw all rows and report it the same way,
 * while tapping the highlighted type does nothing. The owner reads the current type through
 * getWeekChooseType.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;

public class WeekChooseTypeAdpter extends BaseQuickAdapter<WeekDetailSkillTypeBean, BaseViewHolder> {
    private WeekDetailSkillTypeBean weekDetailSkillTypeBean;
    private OnClickIndexListener onClickIndexListener;

    public WeekChooseTypeAdpter(WeekDetailSkillTypeBean weekDetailSkillTypeBean, OnClickIndexListener<WeekDetailSkillTypeBean> onSelectDateTypeListener) {
        super(R.layout.item_report_date_type);
        this.weekDetailSkillTypeBean = weekDetailSkillTypeBean;
        this.onClickIndexListener = onSelectDateTypeListener;
        if (this.onClickIndexListener != null) {
            this.onClickIndexListener.onIndex(-1, this.weekDetailSkillTypeBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekDetailSkillTypeBean weekDetailSkillTypeBean) {
        helper.setText(R.id.btn_date_type, weekDetailSkillTypeBean.name);
        // The parameter shadows the field of the same name, so this. refers to the stored
        // selection and the bare name refers to the row being bound; dropping this. would make
        // every row look selected.
        if (this.weekDetailSkillTypeBean.id == weekDetailSkillTypeBean.id) {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type, mContext.getResources().getColor(R.color.text_color_3));
        }
        helper.itemView.setOnClickListener(v -> {
            if (this.weekDetailSkillTypeBean.id == weekDetailSkillTypeBean.id) {
                return;
            }
            this.weekDetailSkillTypeBean = weekDetailSkillTypeBean;
            notifyDataSetChanged();
            if (onClickIndexListener != null) {
                onClickIndexListener.onIndex(-1, this.weekDetailSkillTypeBean);
            }
        });
    }

    public WeekDetailSkillTypeBean getWeekChooseType() {
        return weekDetailSkillTypeBean;
    }
}
