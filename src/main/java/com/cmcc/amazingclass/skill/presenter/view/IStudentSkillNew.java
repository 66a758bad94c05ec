/*
 * View for StudentSkillNewPresenter. showDialogData receives the default tree both on first load
 * and after each subject change.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.velradex.core.presenter.view.BaseView;

public interface IStudentSkillNew extends BaseView {
    /**
     * classId
     */
    String getClassId();

    void showDialogData(SubjectAndSkillListDto subjectAndSkillListDto);
}
