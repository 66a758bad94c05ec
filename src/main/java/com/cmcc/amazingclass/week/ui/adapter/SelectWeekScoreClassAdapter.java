/*
 * Shows the chosen classes by name and removes a class when its row is tapped, reporting that
 * class to the listener. removeClass removes a class by equality from outside the adapter without
 * calling the listener.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekClassBean;

public class SelectWeekScoreClassAdapter extends BaseQuickAdapter<WeekClassBean, BaseViewHolder> {

    private OnSelectWeekScoreClassListener onSelectWeekScoreClassListener;

    private long time;

    public void setOnSelectWeekScoreClassListener(OnSelectWeekScoreClassListener onSelectWeekScoreClassListener) {
        this.onSelectWeekScoreClassListener = onSelectWeekScoreClassListener;
    }

    public SelectWeekScoreClassAdapter() {
        super(R.layout.item_week_select_score_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekClassBean item) {
        helper.setText(R.id.tv_class_name, item.getClassName());
        helper.itemView.setOnClickListener(v -> {
            int position = helper.getLayoutPosition();
            // A position of -1 means the holder is no longer bound to a row, so the tap is
            // dropped. Taps within 1000 ms of the last accepted one are also dropped, so a double
            // tap removes only one class.
            if (position >= 0 && System.currentTimeMillis() - time > 1000) {
                time = System.currentTimeMillis();
                remove(position);
                if (onSelectWeekScoreClassListener != null) {
                    onSelectWeekScoreClassListener.onRemoveWeekScoreClass(item);
                }
            }
        });
    }

    public interface OnSelectWeekScoreClassListener {

        void onRemoveWeekScoreClass(WeekClassBean bean);

    }

    public void removeClass(WeekClassBean bean) {
        getData().remove(bean);
        notifyDataSetChanged();
    }
}
