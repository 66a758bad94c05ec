/*
 * Supplies a subject id and receives two separate lists, subject skill models and school models,
 * each through its own callback.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SchoolModleBean;
import com.cmcc.amazingclass.skill.bean.SubjectSkillModleBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISkillModleList extends BaseView {
    /**
     * 学科subject
     * @return
     */
    String getSubjectId();
    void showLessonList(List<SubjectSkillModleBean> bean);
    void showSchoolModelList(List<SchoolModleBean> bean);
}
