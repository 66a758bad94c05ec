/*
 * Supplies a class id. It receives that class's subject list and one subject's skill tree, and
 * finishEditModle signals leaving edit mode.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IEditSkillSrot extends BaseView {
    /**classId,subjectId**/
    String getClassId();
    void showSubjectList(List<SkillClassSubjectBean> bean);
    void showSkillData( SubjectAndSkillListDto bean);
    void finishEditModle();
}
