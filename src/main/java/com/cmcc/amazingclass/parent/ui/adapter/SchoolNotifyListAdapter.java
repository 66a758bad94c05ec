/*
 * Lists SchoolNotifyBean rows using item_parent_school_notify.
 * AdapterConvertHelp.convertSchoolNotify fills every view, and this adapter only wires two clicks
 * to the optional OnSchoolNotifyListener: a tap on the whole row opens the detail, and
 * confirm_button verifies.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.utils.AdapterConvertHelp;

public class SchoolNotifyListAdapter extends BaseQuickAdapter<SchoolNotifyBean,BaseViewHolder>{


    /**
     * Unlike the other list listeners in this package, these callbacks receive only the bean, with
     * no position.
     */
    public interface OnSchoolNotifyListener{
        void onStartSchoolNotifyDetail(SchoolNotifyBean bean);

        void onVerifySchoolNotifyDetail(SchoolNotifyBean bean);
    }

    private OnSchoolNotifyListener onSchoolNotifyListener;

    public void setOnSchoolNotifyListener(OnSchoolNotifyListener onSchoolNotifyListener) {
        this.onSchoolNotifyListener = onSchoolNotifyListener;
    }


    public SchoolNotifyListAdapter() {
        super(R.layout.item_parent_school_notify);
    }

    @Override
    protected void convert(BaseViewHolder holder, SchoolNotifyBean schoolNotifyBean) {

        AdapterConvertHelp.convertSchoolNotify(mContext,holder,schoolNotifyBean);

        // Listeners are reassigned on each bind so that they capture the bean a recycled holder is
        // currently showing.
        holder.itemView.setOnClickListener(v -> {
            if (null != onSchoolNotifyListener) onSchoolNotifyListener.onStartSchoolNotifyDetail(schoolNotifyBean);
        });

        holder.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (null != onSchoolNotifyListener) onSchoolNotifyListener.onVerifySchoolNotifyDetail(schoolNotifyBean);
        });

    }


}
