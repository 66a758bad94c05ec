/*
 * Acts as the top-level group row of an expandable list, carrying a title, with ReceiveTeacherBean
 * entries as its children.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ReceiveTeacherParentBean extends AbstractExpandableItem<ReceiveTeacherBean> implements Serializable,MultiItemEntity {
    private String parentTitle;


    @Override
    public int getLevel() {
        // Level 0 places this row at the root of the expandable tree.
        return 0;
    }
    @Override
    public int getItemType() {
        // A fixed view type of 0, so every parent row uses the same layout.
        return 0;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

}
