/*
 * Lets the user pick up to mMaxClassNum classes. A tap toggles the bean in classBeanList, and when
 * the cap is reached the oldest pick is dropped before the new one is added. The listener gets the
 * tapped bean and the new selection size, then every row is redrawn so the tick images follow the
 * list.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;

import java.util.ArrayList;
import java.util.List;

public class UserClassListAdapter extends BaseQuickAdapter<UserClassBean, BaseViewHolder> {

    private List<UserClassBean> classBeanList = new ArrayList<>();

    /**
     * Upper limit on selected classes; zero or below means no limit.
     */
    private int mMaxClassNum;

    public void setOnUserClassListener(OnUserClassListener onUserClassListener) {
        this.onUserClassListener = onUserClassListener;
    }

    private OnUserClassListener onUserClassListener;

    public UserClassListAdapter(int maxClassNum) {
        super(R.layout.item_class_user_class_list);
        this.mMaxClassNum = maxClassNum;
    }

    @Override
    protected void convert(BaseViewHolder holder, final UserClassBean item) {
        holder.setText(R.id.tv_class_name, item.getClassName());
        // Tick images follow membership in classBeanList, tested with UserClassBean equals.
        if (classBeanList.contains(item)) {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_cb_n_1);
        } else {
            holder.setImageResource(R.id.img_state, R.mipmap.ic_cb_s_1);
        }
        holder.itemView.setOnClickListener(view -> {
            if (classBeanList.contains(item)) {
                classBeanList.remove(item);
            } else {
                //已达上限时移除最早选中的班级
                if (mMaxClassNum > 0 && classBeanList.size() == mMaxClassNum) {
                    // With a cap of 2, picking A, B, then C leaves [B, C], since index 0 always
                    // holds the earliest remaining pick.
                    classBeanList.remove(0);
                }
                classBeanList.add(item);
            }
            if (onUserClassListener != null) {
                // Size is read after the change, so a capped add reports the cap itself.
                onUserClassListener.onSelectUserClass(item, classBeanList.size());
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Returns the live list in selection order, oldest first.
     */
    public List<UserClassBean> getClassBeanList() {
        return classBeanList;
    }

    public interface OnUserClassListener {
        void onSelectUserClass(UserClassBean userClassBean, int selectNum);
    }
}
