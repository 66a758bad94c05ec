/*
 * Holds one skill record as a serializable bean that can also serve as an item in a multi-type
 * list adapter. Its identity is its id alone: equals, hashCode and getAppendComma all read only
 * that field. As a result, beans with different names or values but the same id match in
 * collections. The other fields are plain values set and read through accessors.
 */
package com.cmcc.amazingclass.week.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.StringUtils;

import java.io.Serializable;

public class WeekSkillBean implements MultiItemEntity, Serializable
        , StringUtils.IStringAppendComma{

    /**
     * createId : 1654
     * createTime : 2017-07-27 08:58:27
     * id : 701
     * isactive : 1
     * modifyId : 1654
     * modifyTime : 2017-07-27 08:58:27
     * schoolId : 20
     * skillIconUrl : null
     * skillName : 桌子乱
     * skillPropertyId : 370
     * skillType : 1
     * skillValue : 0
     * status : 0
     */

    private int createId;
    private String createTime;
    private int id;
    /**
     * Unlike status and skillType, this flag is kept as a String, so callers compare it as text
     * rather than as a number.
     */
    private String isactive;
    private int modifyId;
    private String modifyTime;
    private int schoolId;
    private String skillIconUrl;
    private String skillName;
    private int skillPropertyId;
    private int skillType;
    private int skillValue;
    private int status;


    /**
     * Defaults to 0, so every bean reports view type 0 to the adapter until setItemType is called
     * with another value.
     */
    private int itemType = 0;

    /**
     * Not part of the field list sketched above; it stays null unless setSkillPropertyName is
     * called separately.
     */
    private String skillPropertyName;

    public String getSkillPropertyName() {
        return skillPropertyName;
    }

    public void setSkillPropertyName(String skillPropertyName) {
        this.skillPropertyName = skillPropertyName;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsactive() {
        return isactive;
    }

    public void setIsactive(String isactive) {
        this.isactive = isactive;
    }

    public int getModifyId() {
        return modifyId;
    }

    public void setModifyId(int modifyId) {
        this.modifyId = modifyId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getSkillIconUrl() {
        return skillIconUrl;
    }

    public void setSkillIconUrl(String skillIconUrl) {
        this.skillIconUrl = skillIconUrl;
    }

    public String getSkillName() {
        return skillName;
    }

    public void setSkillName(String skillName) {
        this.skillName = skillName;
    }

    public int getSkillPropertyId() {
        return skillPropertyId;
    }

    public void setSkillPropertyId(int skillPropertyId) {
        this.skillPropertyId = skillPropertyId;
    }

    public int getSkillType() {
        return skillType;
    }

    public void setSkillType(int skillType) {
        this.skillType = skillType;
    }

    public int getSkillValue() {
        return skillValue;
    }

    public void setSkillValue(int skillValue) {
        this.skillValue = skillValue;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the value last given to setItemType, which a multi-item adapter uses to pick the
     * layout for this row.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Equality depends on id only. For example, two beans both with id 701 are equal even if their
     * skillName or skillValue differ. A null argument, or an object that is not a WeekSkillBean,
     * yields false.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj == null){
            return false;
        }
        if(!(obj instanceof WeekSkillBean)){
            return false;
        }
        if(((WeekSkillBean) obj).getId() == this.getId()){
            return true;
        }
        return false;
    }

    /**
     * Returns id directly, so it agrees with equals: beans that are equal always share a hash, and
     * hash-based sets keep one bean per id.
     */
    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "WeekSkillBean{" +
                "createId=" + createId +
                ", createTime='" + createTime + '\'' +
                ", id=" + id +
                ", isactive='" + isactive + '\'' +
                ", modifyId=" + modifyId +
                ", modifyTime='" + modifyTime + '\'' +
                ", schoolId=" + schoolId +
                ", skillIconUrl='" + skillIconUrl + '\'' +
                ", skillName='" + skillName + '\'' +
                ", skillPropertyId=" + skillPropertyId +
                ", skillType=" + skillType +
                ", skillValue=" + skillValue +
                ", status=" + status +
                ", itemType=" + itemType +
                '}';
    }

    /**
     * Returns the id, autoboxed to an Integer, as the value this bean offers through
     * StringUtils.IStringAppendComma.
     */
    @Override
    public Object getAppendComma() {
        return getId();
    }
}
