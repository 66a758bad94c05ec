/*
 * Binds each item into a row showing the teacher's avatar (cropped to a circle), teacher and class
 * names, title, content, relative time, student name, a status area and a coloured punch count.
 * The item's status code decides whether the row shows a join button or a status label. Rows with
 * status 0 or 1 get a click handler that calls the result listener with code 0, an empty message
 * and that row's item. The listener is stored by setOnResultListener and read when the click
 * happens, so it can be set before or after rows are bound.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;

public class ParentDakaListAdapter extends BaseQuickAdapter<ParentDakaListItemBean,BaseViewHolder>{

    /**
     * Called for join clicks (status 0) and update clicks (status 1); may be null, in which case
     * those clicks do nothing.
     */
    private OnResultListener<ParentDakaListItemBean> onResultListener;

    public ParentDakaListAdapter() {
        super(R.layout.layout_parent_daka_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ParentDakaListItemBean item) {

        ImageView imageView = helper.getView(R.id.head);
        ImageManager.getInstance().loadImage(mContext,imageView,item.teacherIcon,ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.teacher_name,item.teacherName);
        helper.setText(R.id.class_name,item.className);

        helper.setText(R.id.title,item.title);
        helper.setText(R.id.content,item.content);
        helper.setText(R.id.time, DateUtils.timeDiffTextWX(item.createTime));
        helper.setText(R.id.stu_name,item.stuName);

        // Each bind first resets the row to its default state: join button hidden and status label
        // visible. The switch below then changes only what its case needs, because a recycled row
        // may still hold another item's state.
        helper.setGone(R.id.tv_join,false);
        helper.setGone(R.id.tv_status,true);
        // recycled rows must not keep a listener bound to another item
        helper.getView(R.id.tv_status).setOnClickListener(null);
        // A status other than 0 to 3 keeps only the defaults set above.
        switch (item.status){
            case 0:
                // Status 0 swaps the two views, so the label is hidden and only the join button
                // can be clicked.
                helper.setGone(R.id.tv_join,true);
                helper.setGone(R.id.tv_status,false);
                helper.getView(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onResultListener!=null){
                            onResultListener.onResult(0,"",item);
                        }
                    }
                });
                break;
            case 2://状态》》无需打卡
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.text_color_2));
                helper.setText(R.id.tv_status,"今日无需打卡");

                break;
            case 3://状态》》已结束
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.text_color_2));
                helper.setText(R.id.tv_status,"已结束");
                break;
            case 1:
                // Status 1 is the only case that uses the theme colour and makes the label
                // clickable.
                helper.setTextColor(R.id.tv_status,mContext.getResources().getColor(R.color.app_theme_color));
                helper.setText(R.id.tv_status,"更新打卡");
                helper.getView(R.id.tv_status).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The status is checked again when the click happens, so the handler fires
                        // only while the bound item still has status 1.
                        if(item.status==1&&onResultListener!=null){
                            onResultListener.onResult(0,"",item);
                        }
                    }
                });
                break;
        }
        helper.setText(R.id.number,getTextSpan(item.punchNum+"",item.totalNum+""));
    }

    /**
     * Builds the count text from the two numbers and colours it in three spans: the first
     * character in grey, the punch number in the theme colour, and everything after it in grey.
     * For example, punchNum "12" and totalNum "30" give "第12/30次打卡": characters 0 to 1 are grey, 1
     * to 3 are theme-coloured, and 3 to the end are grey.
     */
    private SpannableString getTextSpan(String punchNum,String totalNum){
        String date="第"+punchNum+"/"+totalNum+"次打卡";
        SpannableString spannable=new SpannableString(date);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.text_color_2)),0,1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span ends at punchNum.length()+1 because the number starts right after the single
        // leading character.
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.app_theme_color)),1,punchNum.length()+1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.text_color_2)),punchNum.length()+1,spannable.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public void setOnResultListener(OnResultListener<ParentDakaListItemBean> onResultListener) {
        this.onResultListener = onResultListener;
    }
}
