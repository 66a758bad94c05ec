package com.cmcc.amazingclass.skill.bean.request;

import com.cmcc.amazingclass.common.bean.SkillBean;
import java.util.List;

/**
 * Body of a skill import into a class subject. type 1 imports for the class, 2 for the subject.
 */
public class InPortSkillRst {

    private String classId;
    private String subjectId;
    private int type;
    private List<SkillBean> list;

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setList(List<SkillBean> list) {
        this.list = list;
    }
}
