/*
 * Lists one student's medal records, each with an award time, its content and a withdraw button.
 * Tapping withdraw passes the row's bean to the listener given at construction, always with index
 * 0.
 */
package com.cmcc.amazingclass.report.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.report.bean.PersonMedalItemBean;

import java.util.Date;

public class PersonMedalListAdapter extends BaseQuickAdapter<PersonMedalItemBean, BaseViewHolder> {
    /**
     * Called without a null check, so the constructor argument must not be null.
     */
    private OnClickIndexListener<PersonMedalItemBean> listener;

    public PersonMedalListAdapter(OnClickIndexListener<PersonMedalItemBean> listener) {
        super(R.layout.layout_person_medal_item);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PersonMedalItemBean item) {
        // createTime is taken as epoch milliseconds and formatted on a 24-hour clock as
        // year/month/day hour:minute.
        holder.setText(R.id.medal_time, DateUtils.getDateText(new Date(item.createTime), "yyyy/MM/dd HH:mm"));
        holder.setText(R.id.medal_content, item.content);
        // A new click listener is set on every bind, so a recycled row always reports the bean it
        // currently shows.
        holder.getView(R.id.medal_whitdraw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onIndex(0, item);
            }
        });
    }
}
