package com.cmcc.amazingclass.skill.bean;

import com.cmcc.amazingclass.common.bean.SkillBean;
import java.util.List;

/**
 * A school skill template with its skills.
 */
public class SchoolModleDetailBean {

    private String content;
    private String teacherName;
    private String gradeName;
    private String subjectName;
    private List<SkillBean> list;

    public String getContent() {
        return content;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getGradeName() {
        return gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<SkillBean> getList() {
        return list;
    }
}
