/*
 * A plain ListView adapter for the per-day records of one check-in task, each drawn as a coloured
 * cell with a day label, a submitted/total count and a date. setRecords supplies the records: it
 * replaces the list and triggers a refresh, and until then the list is empty. Views are reused
 * through a holder, which is stored as the row's tag on first inflation and read back on reuse.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.RecordObj;

import java.util.List;

public class TeacherDakaDetailRecordAdapter extends BaseAdapter {
    private Context context;
    private List<RecordObj.Records> records;

    public TeacherDakaDetailRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<RecordObj.Records> records) {
        this.records = records;
        notifyDataSetChanged();
    }

    public List<RecordObj.Records> getRecords() {
        return this.records;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero rows, so the list draws nothing before setRecords
        // provides data.
        return Helper.isEmpty(records) ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordVH vh = null;
        if (convertView == null) {
            vh = new RecordVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_teacher_daka_detail_record, null);
            vh.bg_ln = convertView.findViewById(R.id.bg_ln);
            vh.submited = convertView.findViewById(R.id.submited);
            vh.all_count = convertView.findViewById(R.id.all_count);
            vh.number = convertView.findViewById(R.id.number);
            vh.time = convertView.findViewById(R.id.time);
            convertView.setTag(vh);
        } else {
            vh = (RecordVH) convertView.getTag();
        }
        RecordObj.Records record = records.get(position);
            // Status 1 (in progress) and status 3 (ended) show the count in white on their own
            // backgrounds; for example, punchNum 5 and punchTotal 20 give "5/" and "20". Status 4
            // (not started) clears the count and shows "暂未开始" in darker text. Any other status
            // changes none of these views.
            switch (record.status) {
                case 1:// 进行中
                    vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_ing);
                    vh.number.setTextColor(context.getResources().getColor(R.color.white));
                    vh.submited.setText(record.punchNum + "/");
                    vh.all_count.setTextColor(context.getResources().getColor(R.color.white));
                    vh.all_count.setText(record.punchTotal + "");
                    break;
                case 3:// 已结束
                    vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_finish);
                    vh.number.setTextColor(context.getResources().getColor(R.color.white));
                    vh.submited.setText(record.punchNum + "/");
                    vh.all_count.setTextColor(context.getResources().getColor(R.color.white));
                    vh.all_count.setText(record.punchTotal + "");
                    break;
                case 4:// 未开始
                    vh.bg_ln.setBackgroundResource(R.drawable.shape_daka_record_no_start);
                    vh.number.setTextColor(context.getResources().getColor(R.color.text_color_1));
                    vh.submited.setText("");
                    vh.all_count.setTextColor(context.getResources().getColor(R.color.text_color_2));
                    vh.all_count.setText("暂未开始");
                    break;
            }
        vh.time.setText(DateUtils.getDateByMillis(record.date,"MM月dd日"));
        // Both dates are formatted as month and day only, so a record with today's month and day
        // is labelled "今天". Every other record shows its sequence number; for example, number 3
        // gives "第3次".
        String currentDate = DateUtils.getDateByMillis(System.currentTimeMillis(),"MM月dd日");
        String recordDate = DateUtils.getDateByMillis(record.date,"MM月dd日");
        if(currentDate.equals(recordDate)){
            vh.number.setText("今天");
        } else {
            vh.number.setText("第"+record.number+"次");
        }

        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private class RecordVH {
        private TextView all_count;
        private TextView submited;
        private TextView time;
        private TextView number;
        private LinearLayout bg_ln;
    }
}
