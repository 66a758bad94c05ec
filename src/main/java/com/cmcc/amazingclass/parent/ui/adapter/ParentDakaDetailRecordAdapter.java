/*
 * Binds a list of check-in records to rows of a list view, one row per record. Callers hand over
 * the list through setRecords, which also refreshes the view; getCount then sizes the list.
 * getView reuses inflated rows through a holder stored as the view tag. Each row's background,
 * status label, icon and number text are chosen from the record's status and from whether its date
 * matches the current date.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.work.bean.RecordObj;

import java.util.List;

public class ParentDakaDetailRecordAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until setRecords is called; getCount guards against that, but getItem and getView
     * read it directly.
     */
    private List<RecordObj.Records> records;

    public ParentDakaDetailRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference rather than copying it, so later changes to the caller's list show up
     * on the next redraw.
     */
    public void setRecords(List<RecordObj.Records> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public List<RecordObj.Records> getRecords() {
        return records;
    }

    @Override
    public int getCount() {
        // Reports zero rows whenever Helper.isEmpty accepts the list, so a null or empty list
        // shows nothing.
        return Helper.isEmpty(records) ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RecordVH vh = null;
        // A fresh row is inflated and its child views are cached in a RecordVH tag; recycled rows
        // take the holder back from the tag and skip the lookups.
        if (convertView == null) {
            vh = new RecordVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_parent_daka_detail_record, null);

            vh.bg_ln = convertView.findViewById(R.id.bg_ln);
            vh.text_sign = convertView.findViewById(R.id.text_sign);
            vh.number = convertView.findViewById(R.id.number);
            vh.time = convertView.findViewById(R.id.time);
            vh.image_haved = convertView.findViewById(R.id.image_haved);

            convertView.setTag(vh);
        } else {
            vh = (RecordVH) convertView.getTag();
        }

        /*先重置*/
        vh.image_haved.setVisibility(View.GONE);
        // Recycled rows keep the previous item's icon, label and colors, so these are reset first;
        // otherwise a done icon could linger on an unsigned row.
        vh.text_sign.setVisibility(View.GONE);
        vh.number.setTextColor(context.getResources().getColor(R.color.white));

        RecordObj.Records item = records.get(position);
        /*设置背景*/
        if (item.status == 4) {//没开始
            vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_no_start);
            vh.text_sign.setVisibility(View.VISIBLE);

            vh.text_sign.setTextColor(context.getResources().getColor(R.color.text_color_2));
            vh.number.setTextColor(context.getResources().getColor(R.color.text_color_1));
            vh.text_sign.setText("暂未开始");
        } else {
            // Both dates are formatted to year-month-day strings, so any time on the same calendar
            // day picks the in-progress background.
            String itemDate = DateUtils.getDateByMillis(item.date, "yyyy-MM-dd");
            String today = DateUtils.getDateByMillis(System.currentTimeMillis(), "yyyy-MM-dd");

            if (TextUtils.equals(itemDate, today)) {
                vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_ing);
            }else {
                vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_finish);
            }
            // Status 0 shows the unsigned label, and 1 shows the done icon. Other values keep only
            // the date-based background.
            switch (item.status) {
                case 0:
                    vh.text_sign.setVisibility(View.VISIBLE);

                    vh.text_sign.setTextColor(context.getResources().getColor(R.color.white));
                    vh.number.setTextColor(context.getResources().getColor(R.color.white));
                    vh.text_sign.setText("未打卡");
                    break;
                case 1:
                    vh.image_haved.setVisibility(View.VISIBLE);
                    ImageManager.getInstance().loadImage(context, vh.image_haved, R.mipmap.icon_parent_haved_daka, ImageManager.ImageType.NARMOL);

                    vh.number.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 3://设为background
                    // Forces the finished background even when the record is dated today.
                    vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_finish);
                    vh.number.setTextColor(context.getResources().getColor(R.color.white));
                    break;
            }
        }

        vh.time.setText(DateUtils.getDateByMillis(item.date, "MM月dd日"));
        String currentDate = DateUtils.getDateByMillis(System.currentTimeMillis(), "MM月dd日");
        String itemDate = DateUtils.getDateByMillis(item.date, "MM月dd日");

        // This check compares month and day only, so a matching date shows the today label in
        // place of the attempt number, e.g. number 3 on another day shows 第3次.
        if (currentDate.equals(itemDate)) {
            vh.number.setText("今天");
        } else {
            vh.number.setText("第" + item.number + "次");
        }

        return convertView;
    }

    /**
     * Holds the child views of one inflated row so getView finds them without repeated view
     * lookups.
     */
    private class RecordVH {
        private LinearLayout bg_ln;
        private ImageView image_haved;
        private TextView text_sign;
        private TextView number;
        private TextView time;
    }
}
