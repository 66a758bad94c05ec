/*
 * Shows subjects as selectable buttons and keeps one selected subject, highlighting the row whose
 * id matches it. The constructor reports the initial selection to the listener at once. Each tap
 * on another row replaces the selection, redraws the list and reports the new subject.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;

public class ReportSubjectAdapter extends BaseQuickAdapter<ReportSubjectBean, BaseViewHolder> {

    private ReportSubjectBean mReportSubjectBean;
    private OnSelectSubjectListener onSelectDateTypeListener;

    public ReportSubjectAdapter(ReportSubjectBean mReportSubjectBean, OnSelectSubjectListener onSelectDateTypeListener) {
        super(R.layout.item_report_date_type);
        this.mReportSubjectBean = mReportSubjectBean;
        this.onSelectDateTypeListener = onSelectDateTypeListener;
        if (onSelectDateTypeListener != null)
            onSelectDateTypeListener.onSelectSubject(this.mReportSubjectBean);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReportSubjectBean item) {
        helper.setText(R.id.btn_date_type, item.getSubjectName());

        // Rows match the selection by id rather than by object, so a bean with the same id from a
        // reloaded list still shows as selected. mReportSubjectBean must be non-null here.
        if (mReportSubjectBean.getId() == item.getId()) {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.app_theme_color);
            helper.setTextColor(R.id.btn_date_type, Color.WHITE);
        } else {
            helper.setBackgroundRes(R.id.btn_date_type, R.color.report_select_itme_bg);
            helper.setTextColor(R.id.btn_date_type, mContext.getResources().getColor(R.color.text_color_3));
        }

        helper.itemView.setOnClickListener(view -> {
            // Tapping the subject that is already selected does nothing, so the listener fires
            // only on a real change.
            if (mReportSubjectBean.getId() == item.getId())
                return;
            mReportSubjectBean = item;
            // Redraws every row so the previously selected row loses its highlight.
            notifyDataSetChanged();
            if (onSelectDateTypeListener != null)
                onSelectDateTypeListener.onSelectSubject(mReportSubjectBean);
        });
    }

    public ReportSubjectBean getmReportSubjectBean() {
        return mReportSubjectBean;
    }

    /**
     * 选中科目接口
     */
    public interface OnSelectSubjectListener {
        void onSelectSubject(ReportSubjectBean bean);
    }
}
