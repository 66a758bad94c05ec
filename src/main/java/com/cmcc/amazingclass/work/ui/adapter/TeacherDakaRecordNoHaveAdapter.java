/*
 * Binds each student without a check-in into a row with a circular avatar and name. A status view
 * is shown only when isHide is false and the student's isAttention is 0; the no-argument
 * constructor leaves isHide false.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.work.bean.TeacherDakaRecordNoHaveItemBean;

public class TeacherDakaRecordNoHaveAdapter extends BaseQuickAdapter<TeacherDakaRecordNoHaveItemBean, BaseViewHolder> {
    private boolean isHide;

    public TeacherDakaRecordNoHaveAdapter() {
        super(R.layout.layout_teacher_daka_record_no_have_item);
    }

    public TeacherDakaRecordNoHaveAdapter(boolean isHide) {
        super(R.layout.layout_teacher_daka_record_no_have_item);
        this.isHide = isHide;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDakaRecordNoHaveItemBean item) {
        ImageManager.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.head), item.iconUrl, ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.name, item.stuName);

        // setGone shows the view on true, so with isHide false the status is shown for isAttention
        // 0 and hidden for 1; with isHide true it is always hidden.
        helper.setGone(R.id.status, !isHide && item.isAttention == 0);
    }
}
