/*
 * Shows the classes chosen for release, each row reading the class name followed by ticked and
 * total students, for example Class 1 3/6. Deleting a row removes the class, tells the listener,
 * and then clears the tick flags on the class and its students. getReleaseClassStus gathers the
 * ticked students from every remaining class.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends BaseQuickAdapter<UserClassBean, BaseViewHolder> {

    private OnClickIndexListener<UserClassBean> onClickIndexListener;

    public ClassListAdapter() {
        super(R.layout.item_work_class_list);
    }

    @Override
    protected void convert(BaseViewHolder holder, final UserClassBean item) {
        holder.setText(R.id.name_and_stu_number, item.getClassName() + " " + item.checkStuNumber + "/" + item.totalStuNumber);
        holder.getView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after the removal but before the flags are cleared, so it
                // still sees the class's old tick state; it must be set before any delete is
                // tapped.
                getData().remove(item);
                notifyDataSetChanged();
                onClickIndexListener.onIndex(0, item);
                item.isCheck = false;
                if (Helper.isNotEmpty(item.studentList)){
                    for (ChooseClassStuBean stu : item.studentList) {
                        stu.isCheck = false;
                    }
                }

            }
        });
    }
    public List<UserClassBean> getReleaseClass(){
        return getData();
    }

    public List<ChooseClassStuBean> getReleaseClassStus(){
        // Keeps class order first and student order within each class; a class with no students
        // adds nothing.
        List<ChooseClassStuBean> stuIds = new ArrayList<>();
        for (UserClassBean bean : getData()) {
            List<ChooseClassStuBean> stus = bean.studentList;
            if (Helper.isNotEmpty(stus)) {
                for (ChooseClassStuBean s : stus) {
                    if (s.isCheck){
                        stuIds.add(s);
                    }
                }
            }
        }
        return stuIds;
    }
    public void setOnClickIndexListener(OnClickIndexListener<UserClassBean> listener){
        this.onClickIndexListener = listener;
    }
}
