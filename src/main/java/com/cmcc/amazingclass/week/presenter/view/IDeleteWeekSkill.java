/*
 * View for deleting week skills: returns the selected skills and closes the screen.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IDeleteWeekSkill extends BaseView {
    public List<WeekSkillBean> getSelectSkillList();
    public void finishAty();
}
