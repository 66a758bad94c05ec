/*
 * Lists nearby schools with name, address and teacher count, showing the verification badge only
 * when isAuthentication is 1.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;

public class NearbySchoolAdapter extends BaseQuickAdapter<SchoolDataBean, BaseViewHolder> {

    public NearbySchoolAdapter() {
        super(R.layout.item_nearby_school);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolDataBean item) {
        // The setters chain on the holder; a teacher count of 12 shows as "12人".
        helper.setText(R.id.tv_school_name, item.getSchoolName())
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_person_num, item.getTeacherNum() + "人")
                .setVisible(R.id.img_is_authentication, item.getIsAuthentication() == 1);
    }
}
