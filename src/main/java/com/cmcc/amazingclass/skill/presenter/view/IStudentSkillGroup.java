/*
 * Supplies class, group, student and subject ids as strings and receives the skills to show.
 * finishEditModle ends editing.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.common.bean.SkillBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/**
 * 单个技能一次发放技能组
 * */
public interface IStudentSkillGroup extends BaseView {
    /**
     * classId,groupId,studentIds，subjectId
     * @return
     */
    String getClassId();
    String getGroupId();
    String getStudentIds();
    String getSubjectId();

    void showSkillBeans(List<SkillBean> bean);
    void finishEditModle();
}
