/*
 * A scoring skill that doubles as a row of sectioned, multi-type lists. Server fields (id, name,
 * icon URL, value, property, group id, tag list) sit behind getters and setters, while isCheck,
 * isGroup and skillModelGroupName are public fields that screens read and write directly. The row
 * type starts at 1 and only setItemType changes it, since neither constructor touches it.
 */
package com.cmcc.amazingclass.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;

import java.io.Serializable;
import java.util.List;

/**
 * A scoring skill (praise or needs-work) with its value and icon. Skill rows are type 1; the
 * screens add their own rows of other types (group 4, add 2, delete 3).
 */
public class SkillBean extends SectionEntity implements Serializable, MultiItemEntity, StringUtils.IStringAppendComma {
    private int id;
    private String skillName;
    private String skillIconUrl;
    /**
     * Score value as an int; the class neither signs nor bounds it.
     */
    private int skillValue;
    private int skillPro;
    private String skillProName;
    private int skillModelGroupId;
    /**
     * Tag beans of the skill; null until set.
     */
    private List<SkillTagBean> list;
    /**
     * 1 under both constructors; a header made with the two-argument constructor still reports
     * type 1 unless setItemType is called.
     */
    private int itemType = 1;

    /**
     * Selection state, false by default. equals is not overridden, so two beans with the same id
     * still compare by identity.
     */
    public boolean isCheck;
    public boolean isGroup;
    public String skillModelGroupName;

    public SkillBean() {
        super(false, null);
    }

    /**
     * Header rows pass true and the title; every skill field stays at its default.
     */
    public SkillBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Returns the id boxed as an Integer, e.g. 12 for a skill with id 12; the name plays no part.
     */
    @Override
    public Object getAppendComma() {
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public String getSkillIconUrl() {
        return skillIconUrl;
    }

    public void setSkillIconUrl(String skillIconUrl) {
        this.skillIconUrl = skillIconUrl;
    }

    public int getSkillValue() {
        return skillValue;
    }

    public void setSkillValue(int skillValue) {
        this.skillValue = skillValue;
    }

    public int getSkillPro() {
        return skillPro;
    }

    public void setSkillPro(int skillPro) {
        this.skillPro = skillPro;
    }

    public String getSkillProName() {
        return skillProName;
    }

    public void setSkillProName(String skillProName) {
        this.skillProName = skillProName;
    }

    public int getSkillModelGroupId() {
        return skillModelGroupId;
    }

    public void setSkillModelGroupId(int skillModelGroupId) {
        this.skillModelGroupId = skillModelGroupId;
    }

    public List<SkillTagBean> getList() {
        return list;
    }

    public void setList(List<SkillTagBean> list) {
        this.list = list;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
