/*
 * Models one comment entry. Extending SectionEntity lets the same type also serve as a list
 * section header.
 */
package com.cmcc.amazingclass.lesson.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class CommentItemBean extends SectionEntity {
    public int scoreId;
    public int skillType;
    public String skillName;
    public String parentType;
    public String iconUrl;
    public String stuName;
    public String userName;
    public long createTime;


    /**
     * Only the header flag and text are set here. All comment fields stay at their defaults.
     */
    public CommentItemBean(boolean isHeader, String header) {
        super(isHeader, header);
    }
}
