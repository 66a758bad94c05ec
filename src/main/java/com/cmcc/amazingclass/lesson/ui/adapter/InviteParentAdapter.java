/*
 * Builds a sectioned student list for display. setNewData splits incoming students by their bind
 * flag into unbound and bound groups. Each non-empty group gets a header item showing its count,
 * and the combined list goes to the base adapter, which draws headers with convertHead and
 * students with convert.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.common.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class InviteParentAdapter extends BaseSectionQuickAdapter<InviteParentDto.StudentListBean, BaseViewHolder> {

    /**
     * Both lists are cleared and refilled on every setNewData call, so they hold only the latest
     * data.
     */
    public List<InviteParentDto.StudentListBean> connList = new ArrayList<>();
    public List<InviteParentDto.StudentListBean> unConnList = new ArrayList<>();

    public InviteParentAdapter() {
        // No initial data is passed; rows arrive through setNewData.
        super(R.layout.item_invite_parent, R.layout.head_invite_parent, null);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InviteParentDto.StudentListBean item) {
        helper.setText(R.id.tv_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteParentDto.StudentListBean item) {
        // Appends a fixed suffix to the student name, then loads the avatar into the head image
        // with Glide.
        helper.setText(R.id.tv_name, item.getStuName() + "的家长");
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
    }

    @Override
    public void setNewData(@Nullable List<InviteParentDto.StudentListBean> data) {
        List<InviteParentDto.StudentListBean> list = new ArrayList<>();
        unConnList.clear();
        connList.clear();
        if (Helper.isNotEmpty(data)) {
            for (InviteParentDto.StudentListBean stu : data) {
                // Any bind value other than 1 counts as unbound.
                if (stu.getIsBind() != 1) {
                    unConnList.add(stu);
                } else {
                    connList.add(stu);
                }
            }
        }
        if (Helper.isNotEmpty(unConnList)) {
            // Example: three unbound students give a header ending "(3)" followed by those three
            // rows, placed before the bound group.
            list.add(new InviteParentDto.StudentListBean(true, "未绑定(" + unConnList.size() + ")"));
            list.addAll(unConnList);
        }
        if (Helper.isNotEmpty(connList)) {
            list.add(new InviteParentDto.StudentListBean(true, "已绑定(" + connList.size() + ")"));
            list.addAll(connList);
        }
        super.setNewData(list);
    }
}
