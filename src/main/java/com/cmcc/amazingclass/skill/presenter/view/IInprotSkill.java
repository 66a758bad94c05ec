/*
 * Supplies class, subject and template ids, the template type, the import type and the selected
 * skills. showSkillList receives a template's skills, and finishAty ends the screen.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.common.bean.SkillBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/**
 * 技能模板导入技能
 * */
public interface IInprotSkill extends BaseView {

    /**
     * classId,subjectid,templetId,skills选择的技能tyoe，
     * "1",inrpotTpye班级：1 学科：2
     */
    String getClassId();
    String getSubjectId();
    String getTempletId();
    int getTempletType();
    int getInrpotTpye();
    List<SkillBean> getSlelectList();
    void showSkillList(List<SkillBean> bean);

   void finishAty();
}
