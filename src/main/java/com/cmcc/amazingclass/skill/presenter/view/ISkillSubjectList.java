/*
 * Supplies the class id as an int, unlike the String class ids in the other views, and receives
 * the class's skill subjects.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SkillClassSubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/*编辑技能 排序*/
public interface ISkillSubjectList extends BaseView {

    /**
     * "classId": 班级id
     * @return
     */
    int getClassId();
    void showSkillClassSubject(List<SkillClassSubjectBean> bean );
}
