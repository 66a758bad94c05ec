/*
 * Binds course rows to layout_select_course_item_list. Each row shows the name, subject,
 * newline-joined time labels and a coloured status tag chosen from status values 1 to 5. When the
 * adapter is built with type 2, the row also shows an applied-over-planned count and a right-side
 * icon that depends on status. For any other type, those two views keep the visibility the layout
 * gives them.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;

import java.util.Arrays;
import java.util.List;

public class SelectCourseItemListAdapter extends BaseQuickAdapter<SelectCourseItemBean,BaseViewHolder> {
    /**
     * Fixed at construction; only the value 2 changes how rows are bound.
     */
    private int type;

    public SelectCourseItemListAdapter(int type) {
        super(R.layout.layout_select_course_item_list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectCourseItemBean item) {
        holder.setText(R.id.name,item.name);
        holder.setText(R.id.type,item.subjectName);
        holder.setText(R.id.time,getTime(item));
        // setGone(id, true) makes these views VISIBLE. They are never hidden for other types, so
        // those types rely on the layout's own visibility.
        if(type == 2){
            holder.setGone(R.id.person_number_ln,true);
            holder.setGone(R.id.right_status,true);
            holder.setText(R.id.person_number,getTextSpan(item));
            // Status 2 gets icon_app_to_right and every other status gets ic_right_arrw_1.
            if(item.status == 2){
                holder.setImageResource(R.id.right_status,R.mipmap.icon_app_to_right);
            }else{
                holder.setImageResource(R.id.right_status,R.mipmap.ic_right_arrw_1);
            }

        }
        // A status outside 1 to 5 matches no case, so status_bg and name_status keep whatever a
        // recycled row last set.
        switch (item.status){
            case 1:
                holder.setBackgroundRes(R.id.status_bg,R.drawable.shape_left_radius_5_solid_no_open);
                holder.setText(R.id.name_status,"未开课");
                holder.setTextColor(R.id.name_status,mContext.getResources().getColor(R.color.color_no_open));
                break;
            case 2:
                holder.setBackgroundRes(R.id.status_bg,R.drawable.shape_left_radius_5_solid_theme);
                holder.setText(R.id.name_status,"报名中");
                holder.setTextColor(R.id.name_status,mContext.getResources().getColor(R.color.app_theme_color));
                break;
            case 3:
            // Statuses 3 and 5 share the background and colour; only the label differs.
            case 5:
                holder.setBackgroundRes(R.id.status_bg,R.drawable.shape_left_radius_5_solid_d);
                if(item.status == 3){
                    holder.setText(R.id.name_status,"已截止");
                }else{
                    holder.setText(R.id.name_status,"已结课");
                }
                holder.setTextColor(R.id.name_status,mContext.getResources().getColor(R.color.text_color_d));
                break;
            case 4:
                holder.setBackgroundRes(R.id.status_bg,R.drawable.shape_left_radius_5_solid_opening);
                holder.setText(R.id.name_status,"开课中");
                holder.setTextColor(R.id.name_status,mContext.getResources().getColor(R.color.color_opening));
                break;
        }


    }
    /**
     * Builds "applied/planned" with the applied count in the theme colour and the slash plus
     * planned count in text_color_2. Example: 12 and 30 give "12/30", with characters 0 to 2 in
     * theme colour and 2 to 5 in grey.
     */
    private SpannableString getTextSpan(SelectCourseItemBean item){
        String s1 = String.valueOf(item.applyStudentCount);
        String s2 = "/";
        String s3 = String.valueOf(item.preStudentCount);
        String str = s1+s2+s3;
        SpannableString spannableString = new SpannableString(str);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.app_theme_color)),0,s1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.text_color_2)),s1.length(),spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * Joins the timeLabels array with newlines and no trailing newline, so three labels become
     * three lines. When Helper.isNotEmpty rejects the array, the result is the empty string.
     */
    private String getTime(SelectCourseItemBean item){
        String time = "";
        if(Helper.isNotEmpty(item.timeLabels)){
            List<String> list = Arrays.asList(item.timeLabels);
            for(int i =0;i<list.size();i++){
                if(i == list.size()-1){
                    time += list.get(i);
                }else{
                    time += list.get(i)+"\n";
                }
            }
        }
        return time;
    }
}
