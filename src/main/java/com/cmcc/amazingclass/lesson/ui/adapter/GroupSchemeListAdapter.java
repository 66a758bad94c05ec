/*
 * Lists group schemes by name with their group count and colours the chosen scheme in the theme
 * colour. getNameList returns the names of the current data in list order, for example for a
 * picker.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;

import java.util.ArrayList;
import java.util.List;

public class GroupSchemeListAdapter extends BaseQuickAdapter<GroupSchemeDto.GroupSchemeBean, BaseViewHolder> {

    public GroupSchemeListAdapter() {
        super(R.layout.item_group_scheme_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSchemeDto.GroupSchemeBean item) {
        // For a scheme named "A" with 4 groups, the row reads "A    (4个小组)".
        helper.setText(R.id.tv_scheme_name, item.getName() + "    (" + item.getGroupCount() + "个小组)");
        // Only an isChoose of exactly 1 marks the chosen scheme; any other value keeps the normal
        // text colour.
        if (item.getIsChoose() == 1) {
            helper.setTextColor(R.id.tv_scheme_name, mContext.getResources().getColor(R.color.text_color_theme));
        } else {
            helper.setTextColor(R.id.tv_scheme_name, mContext.getResources().getColor(R.color.text_color_1));
        }
    }

    public List<String> getNameList() {
        List<String> list = new ArrayList<>();
        for (GroupSchemeDto.GroupSchemeBean group : getData()) {
            list.add(group.getName());
        }
        return list;
    }
}
