/*
 * Lists subjects with a single-choice marker, keeps the chosen subject inside the adapter and
 * reports each tap to an optional listener.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.work.bean.UserSubjectBean;

public class SelectUserSubjectAdapter extends BaseQuickAdapter<UserSubjectBean, BaseViewHolder> {
    public SelectUserSubjectAdapter() {
        super(R.layout.item_work_user_subject);
    }
    private OnSelectUserSubjectListener onSelectUserSubjectListener;
    public void setOnSelectUserSubjectListener(OnSelectUserSubjectListener onSelectUserSubjectListener) {
        this.onSelectUserSubjectListener = onSelectUserSubjectListener;
    }

    /**
     * The chosen subject, null until the first tap, so getUserSubjectBean returns null before any
     * choice is made.
     */
    private UserSubjectBean mUserSubjectBean;

    public UserSubjectBean getUserSubjectBean() {
        return mUserSubjectBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSubjectBean item) {
        helper.setText(R.id.tv_subject_name,item.getSubjectName());
        // Rows are matched by id, not by reference. The row whose id equals the chosen one gets
        // ic_cb_n_1, and every other row gets ic_cb_s_1.
        if(mUserSubjectBean==null || mUserSubjectBean.getId()!=item.getId()){
            helper.setImageResource(R.id.img_is_select,R.mipmap.ic_cb_s_1);
        }else{
            helper.setImageResource(R.id.img_is_select,R.mipmap.ic_cb_n_1);
        }
        helper.itemView.setOnClickListener(view -> {
            this.mUserSubjectBean=item;
            // The whole list is redrawn so the previously chosen row loses its marker; the
            // listener is told only after that.
            notifyDataSetChanged();
            if(onSelectUserSubjectListener!=null){
                onSelectUserSubjectListener.onSelectUserSubject(item);
            }
        });
    }

    public interface OnSelectUserSubjectListener{
        void onSelectUserSubject(UserSubjectBean userSubjectBean);
    }
}
