package com.cmcc.amazingclass.skill.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A tag a skill can carry. In the tag editor a bean of item type 2 stands for the "add" row.
 */
public class SkillTagBean implements Serializable, MultiItemEntity {

    private int id;
    private String name;
    /** Row type: 1 a tag, 2 the add row. */
    private int itemType = 1;

    public String getName() {
        return name;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The tags' ids joined by commas, as the backend takes them; "" for none.
     */
    public static String getTagIds(List<SkillTagBean> tags) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (SkillTagBean tag : tags) {
                if (sb.length() > 0) sb.append(",");
                sb.append(tag.id);
            }
        }
        return sb.toString();
    }

    /**
     * The tags' names for display, e.g. "朗读、书写"; "" for none.
     */
    public static String getTagNames(List<SkillTagBean> tags) {
        StringBuilder sb = new StringBuilder();
        if (tags != null) {
            for (SkillTagBean tag : tags) {
                if (sb.length() > 0) sb.append("、");
                sb.append(tag.name);
            }
        }
        return sb.toString();
    }
}
