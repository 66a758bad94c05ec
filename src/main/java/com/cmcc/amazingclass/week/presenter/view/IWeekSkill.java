/*
 * View for the week skill screen: receives the skill list or a default skill set, and can also
 * close a dialog and supply class ids as one string.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekSkill extends BaseView {
    public void showWeekSkillList(List<WeekSkillBean> list);

    public void showDefaultWeekSkillList(ChooseWeekSkillTypeBean chooseWeekSkillTypeBean);
    public void dismissDialog();
    public String getClassIdList();
}
