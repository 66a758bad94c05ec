/*
 * Shows a row of DatePattern choices and keeps a single selected pattern, matched by id. The
 * constructor stores the initial selection and reports it to the listener straight away. Later
 * taps on a different item move the selection, refresh all rows and report again. The model value
 * decides whether each button shows the pattern's name or its student-rank label.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.enums.DatePattern;

import java.util.List;

public class ReportDateTypeAdapter extends BaseQuickAdapter<DatePattern, BaseViewHolder> {

    /**
     * Model values read by convert: score mode shows getName and rank mode shows getStudentRank.
     * Any other value leaves the button text as it was last bound.
     */
    public static final int MODEL_STIDENT_SCORE = 1;
    public static final int MODEL_STIDENT_RANK = 2;

    private DatePattern selectDatePattern;

    public ReportDateTypeAdapter(DatePattern selectDatePattern, List<DatePattern> data, OnSelectDateTypeListener onSelectDateTypeListener) {
        super(R.layout.item_report_date_type, data);
        this.selectDatePattern = selectDatePattern;
        this.onSelectDateTypeListener = onSelectDateTypeListener;
        if (this.onSelectDateTypeListener != null) {
            // Fires during construction, so the host receives the starting pattern without any
            // tap.
            this.onSelectDateTypeListener.onSelectDateType(this.selectDatePattern);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, DatePattern item) {
        switch (model){
            case MODEL_STIDENT_SCORE:
                helper.setText(R.id.btn_date_type, item.getName());
                break;
            case MODEL_STIDENT_RANK:
                helper.setText(R.id.btn_date_type, item.getStudentRank());
                break;
        }

        // Compared by id, so a different DatePattern instance with the same id still counts as
        // selected.
        if (selectDatePattern.getId() == (item.getId())) {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type, mContext.getResources().getColor(R.color.text_color_3));
        }

        helper.itemView.setOnClickListener(v -> {
            // Tapping the selected item again returns early, so the listener never gets a repeated
            // selection.
            if (selectDatePattern.getId() == item.getId()) return;
            selectDatePattern = item;
            // A full refresh is needed because both the old and the new selected rows must change
            // colour.
            notifyDataSetChanged();
            if (onSelectDateTypeListener != null) onSelectDateTypeListener.onSelectDateType(selectDatePattern);
        });
    }

    public DatePattern getSelectDatePattern() {
        return selectDatePattern;
    }


    private OnSelectDateTypeListener onSelectDateTypeListener;

    private  int model = MODEL_STIDENT_SCORE;

    public void setModel(int model) {
        this.model = model;
        notifyDataSetChanged();
    }

    /**
     * Switches the buttons to rank labels and rebinds every row through setModel.
     */
    public void setRankMoelList(){
        setModel(MODEL_STIDENT_RANK);
    }
    public interface OnSelectDateTypeListener {
        void onSelectDateType(DatePattern selectDatePattern);

    }
}
