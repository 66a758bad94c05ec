/*
 * Lists one class's students with tick boxes inside a child row of ChooseClassAdapter. setData
 * keeps the class bean and shows its studentList. Tapping a student flips the student's flag,
 * moves the class's checkStuNumber up or down by one, and hands the class to the listener so that
 * the parent can recompute the class tick.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;

public class ChooseClassStuAdapter extends BaseQuickAdapter<ChooseClassStuBean, BaseViewHolder>{

    private OnClickIndexListener<UserClassBean> listener;
    private UserClassBean chooseClassBean;


    public ChooseClassStuAdapter(OnClickIndexListener<UserClassBean> listener) {
        super(R.layout.layout_choose_class_stu_item);
        this.listener = listener;
    }

    /**
     * Must run before any row is tapped, because the click handlers read chooseClassBean.
     */
    public void setData(UserClassBean chooseClassBean){
        this.chooseClassBean = chooseClassBean;
        setNewData(chooseClassBean.studentList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ChooseClassStuBean item) {
        helper.setChecked(R.id.image_check, item.isCheck);
        helper.setText(R.id.stu_name, item.stuName);
        // The bind_state view is shown only when isBind is 0.
        helper.setGone(R.id.bind_state,item.isBind == 0);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isCheck = !item.isCheck;
                helper.setChecked(R.id.image_check, item.isCheck);
                if (item.isCheck){
                    chooseClassBean.checkStuNumber ++;
                }else{
                    chooseClassBean.checkStuNumber --;
                }
                listener.onIndex(0, chooseClassBean);
            }
        });
    }
}
