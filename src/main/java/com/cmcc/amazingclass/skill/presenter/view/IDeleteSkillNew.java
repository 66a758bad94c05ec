/*
 * Supplies the class id and one string of skill ids to delete. It receives the refreshed tree or a
 * finish signal.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SubjectAndSkillListDto;
import com.velradex.core.presenter.view.BaseView;

/*执行删除技能*/
public interface IDeleteSkillNew extends BaseView {


    String getClassId();
    String getSkillIds();
    void finishAty();
    void showGroupSkill(SubjectAndSkillListDto bean);
    }
