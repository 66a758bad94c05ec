/*
 * View that only displays a list of week skills.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekSkillList extends BaseView {
    public void showWeekSkillList(List<WeekSkillBean> skillBeans);
}
