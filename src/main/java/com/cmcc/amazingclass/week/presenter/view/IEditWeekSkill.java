/*
 * View for editing a skill: shows property types, returns the entered skill name, and closes the
 * screen.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IEditWeekSkill extends BaseView {
    public void showSkillProperty(List<WeekDetailSkillTypeBean> skillTypes) ;

    public String getSkillName();

    public void finishAty();
}
