/*
 * Renders appraise options as buttons and highlights only the one whose con text equals the
 * current selection's, acting as a single-choice picker. The constructor reports the initial
 * selection to the listener at once. Each tap on another option stores it, redraws all rows and
 * reports it. The index argument passed to onIndex is always -1.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.week.bean.WeekAppraiseBean;

public class WeekAppraiseAdapter extends BaseQuickAdapter<WeekAppraiseBean, BaseViewHolder> {
    private WeekAppraiseBean appraiseBean;
    private OnClickIndexListener<WeekAppraiseBean> listener;

    public WeekAppraiseAdapter(WeekAppraiseBean appraiseBean, OnClickIndexListener<WeekAppraiseBean> onSelectDateTypeListener) {
        super(R.layout.item_report_date_type);
        this.appraiseBean = appraiseBean;
        this.listener = onSelectDateTypeListener;
        // The starting choice is pushed to the listener before any row is bound, so the owner
        // knows the default without waiting for a tap.
        if (onSelectDateTypeListener != null) {
            this.listener.onIndex(-1, appraiseBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekAppraiseBean data) {
        helper.setText(R.id.btn_date_type, data.con);
        if (appraiseBean.con.equals(data.con)) {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type, mContext.getResources().getColor(R.color.text_color_3));
        }
        helper.itemView.setOnClickListener(v -> {
            // Tapping the option that is already selected returns early, so the listener never
            // hears the same choice twice in a row.
            if (this.appraiseBean.con.equals(data.con)) {
                return;
            }
            this.appraiseBean = data;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onIndex(-1, data);
            }
        });
    }

}
