/*
 * Acts as a single-choice picker over grades, showing each grade name and highlighting the row
 * whose id equals the current selection's id. The constructor passes the starting grade to the
 * listener immediately, before any rows are bound. A tap on a different grade replaces the
 * selection, redraws every row and passes the new grade on, always with index -1. The owner can
 * read the current choice at any time through getWeekChooseType.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;

public class WeekChooseGradeAdapter extends BaseQuickAdapter<WeekSkillGradeBean, BaseViewHolder> {
    private WeekSkillGradeBean weekSkillGradeBean;
    /**
     * This field is held as a raw type, so onIndex here accepts any object, even though the
     * constructor takes a listener typed for grades.
     */
    private OnClickIndexListener onSelectDateTypeListener;

    public WeekChooseGradeAdapter(WeekSkillGradeBean weekSkillGradeBean, OnClickIndexListener<WeekSkillGradeBean> onSelectDateTypeListener) {
        super(R.layout.item_report_date_type);
        this.weekSkillGradeBean = weekSkillGradeBean;
        this.onSelectDateTypeListener = onSelectDateTypeListener;
        if (this.onSelectDateTypeListener != null) {
            this.onSelectDateTypeListener.onIndex(-1, this.weekSkillGradeBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekSkillGradeBean weekSkillGradeBean) {
        helper.setText(R.id.btn_date_type, weekSkillGradeBean.gradeName);
        if (this.weekSkillGradeBean.id == weekSkillGradeBean.id) {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type, mContext.getResources().getColor(R.color.text_color_3));
        }

        helper.itemView.setOnClickListener(v -> {
            if (this.weekSkillGradeBean.id == weekSkillGradeBean.id) {
                return;
            }
            // The selection is replaced before notifyDataSetChanged, so the redraw highlights the
            // new grade and un-highlights the old one.
            this.weekSkillGradeBean = weekSkillGradeBean;
            notifyDataSetChanged();
            if (onSelectDateTypeListener != null) {
                onSelectDateTypeListener.onIndex(-1, this.weekSkillGradeBean);
            }
        });
    }

    public WeekSkillGradeBean getWeekChooseType() {
        return weekSkillGradeBean;
    }

}
