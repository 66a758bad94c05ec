/*
 * Binds one skill row inside the nested list, showing a check state, the name, the value and a
 * circular icon. Tapping a row flips isCheck on the SkillBean itself, so the choice survives
 * rebinding and can be read back from the beans.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.ImageManager;

import java.util.List;

public class DeleteSkillNewChildAdapter extends BaseQuickAdapter<SkillBean , BaseViewHolder> {

    public DeleteSkillNewChildAdapter() {
        super(R.layout.layout_delete_skill_new_child_item);
    }

    public void setData(List<SkillBean> data) {
        setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SkillBean item) {

        helper.setChecked(R.id.image_check, item.isCheck);
        helper.setText(R.id.skill_name, item.getSkillName());
        // Prepending an empty string turns the numeric value into text for the TextView.
        helper.setText(R.id.skill_value, "" + item.getSkillValue());
        ImageManager.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.skill_icon), item.getSkillIconUrl(), ImageManager.ImageType.CIRCLE);

        // The listener is set again on every bind so it refers to the item now in this row, not
        // one from an earlier bind.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                item.isCheck = !item.isCheck;
                // Updates only the checkable view directly, instead of notifying the adapter, so
                // the rest of the list is not rebound.
                helper.setChecked(R.id.image_check , item.isCheck);
            }
        });


    }
}
