/*
 * Supplies the class id and receives one subject-and-skill list to display, the same shape
 * IStudentSkill uses.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.velradex.core.presenter.view.BaseView;

/*进入教师端班级端技能树*/
public interface IGroupSkill extends BaseView {
    /**
     * classId
     */
    String getClassId();

    void showDialogData(SubjectAndSkillListDto subjectAndSkillListDto);
}
