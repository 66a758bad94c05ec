/*
 * Extends the class score list with a check icon per row and a multi-select set held in
 * selectClassList. Tapping a row toggles its bean in the set, reports the change through
 * OnWeekScoreClassMultipleListener and rebinds all rows so every check icon matches the set.
 * addAllClass and removeAllClass change the whole set and report it the same way, while
 * removeClass changes it without reporting. Membership is decided by the bean's equals.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.week.bean.WeekClassBean;

import java.util.ArrayList;
import java.util.List;

public class WeekScoreClassMultipleAdapter extends WeekScoreClassListAdapter {

    private List<WeekClassBean> selectClassList = new ArrayList<>();

    private OnWeekScoreClassMultipleListener onWeekScoreClassMultipleListener;

    public void setOnWeekScoreClassMultipleListener(OnWeekScoreClassMultipleListener onWeekScoreClassMultipleListener) {
        this.onWeekScoreClassMultipleListener = onWeekScoreClassMultipleListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekClassBean item) {
        // The parent binding runs first, so the score, icons and any pending animation are set
        // before the selection state.
        super.convert(helper, item);

        helper.setVisible(R.id.img_state,true);
        if(selectClassList.contains(item)){
            helper.setImageResource(R.id.img_state,R.mipmap.ic_select_s);
        }else{
            helper.setImageResource(R.id.img_state,R.mipmap.ic_select_n);

        }


        // The click handler is reattached on every bind, so it always toggles the bean currently
        // shown in this row.
        helper.itemView.setOnClickListener(v -> {
            if(selectClassList.contains(item)){
                selectClassList.remove(item);

                if(onWeekScoreClassMultipleListener != null){
                    onWeekScoreClassMultipleListener.onRemoveScoreWeekClass(item);
                }

            }else{
                selectClassList.add(item);
                if(onWeekScoreClassMultipleListener != null){
                    onWeekScoreClassMultipleListener.onAddScoreWeekClass(item);
                }

            }
            // Rebinding every row refreshes each check icon against the updated selection.
            notifyDataSetChanged();
        });
    }


    // 删除班级
    public void removeClass(WeekClassBean classBean){
        // Unlike a tap, this reports nothing to the listener.
        selectClassList.remove(classBean);
        notifyDataSetChanged();
    }

    // 全选
    public void addAllClass(){
        selectClassList.clear();
        // Replaces the selection with every item in the adapter's data. The listener receives
        // selectClassList itself, so later taps or clears change the list it was given.
        selectClassList.addAll(getData());
        notifyDataSetChanged();
        if(onWeekScoreClassMultipleListener != null){
            onWeekScoreClassMultipleListener.onAddScoreWeekClassAll(selectClassList);
        }
    }



    // 全不选
    public void removeAllClass(){
        selectClassList.clear();
        notifyDataSetChanged();

        if(onWeekScoreClassMultipleListener != null){
            onWeekScoreClassMultipleListener.onRemoveScoreWeekClassAll();
        }

    }



    public interface OnWeekScoreClassMultipleListener{

        void onAddScoreWeekClass(WeekClassBean item);

        void onRemoveScoreWeekClass(WeekClassBean item);

        void onAddScoreWeekClassAll(List<WeekClassBean> data);

        void onRemoveScoreWeekClassAll();

    }

}
