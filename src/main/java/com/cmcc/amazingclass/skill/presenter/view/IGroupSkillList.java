/*
 * Supplies class, subject and group ids and declares no callbacks of its own.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.velradex.core.presenter.view.BaseView;

/*技能树添加至班级*/
public interface IGroupSkillList extends BaseView {

    String getClassId();
    String getSubjectId();
    String getGroupIds();
}
