/*
 * Lists randomly picked students, each with a check-state icon, and keeps a selection list that
 * starts out holding every student passed to setNewData. Tapping a row toggles that student in the
 * selection, hands the whole selection to the OnItemClickListener and redraws every row.
 * Membership is tested through StudentBean equality.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;

import java.util.LinkedList;
import java.util.List;

public class StudentRandomResultAdapter extends BaseQuickAdapter<StudentBean,BaseViewHolder>{
    private StudentRandomResultAdapter.OnItemClickListener onItemClickListener;
    private List<StudentBean> selectList = new LinkedList<>();


    public StudentRandomResultAdapter()
    {
        super(R.layout.item_student_random_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_student_name,item.getStuName());
        if(selectList.contains(item)) {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        }
        else {
            helper.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }
        helper.itemView.setOnClickListener(v->{
            if(selectList.contains(item)){
                selectList.remove(item);
            }else {
                selectList.add(item);
            }
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(selectList);
            }
            // A full redraw is needed because the icon for each row is chosen only during binding.
            notifyDataSetChanged();
        });
    }


    @Override
    public void setNewData(@Nullable List<StudentBean> data) {
        // Resets the selection so that every new student starts out selected; for example, passing
        // in three students gives three selected.
        selectList.clear();
        selectList.addAll(data);
        super.setNewData(data);
    }

    public void setOnItemClickListener(StudentRandomResultAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Returns the live list, so changes made by the caller affect which rows appear selected the
     * next time they are bound.
     */
    public List<StudentBean> getSelectList(){
        return selectList;
    }
    public interface OnItemClickListener{
       void onItemClick(List<StudentBean> studentBeans);
    }
}
