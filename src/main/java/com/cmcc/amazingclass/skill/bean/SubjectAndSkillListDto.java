package com.cmcc.amazingclass.skill.bean;

import com.cmcc.amazingclass.common.bean.SkillBean;
import java.io.Serializable;
import java.util.List;

/**
 * A class's current subject with its skills and skill groups.
 */
public class SubjectAndSkillListDto implements Serializable {

    private DefSubjectBean subject;
    private List<SkillBean> list;
    private List<StuSkillModelBean> groupList;

    public DefSubjectBean getSubject() {
        return subject;
    }

    public List<SkillBean> getList() {
        return list;
    }

    public List<StuSkillModelBean> getGroupList() {
        return groupList;
    }
}
