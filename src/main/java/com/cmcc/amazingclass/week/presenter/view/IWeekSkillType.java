/*
 * View for choosing a skill template: receives the template list through getWeekSkillType and the
 * chosen template's result through chooseWeekSkillType.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.ChooseWeekSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekSkillType extends BaseView {
    public void chooseWeekSkillType(ChooseWeekSkillTypeBean chooseWeekSkillTypeBean);

    public void getWeekSkillType( List<WeekSkillTypeBean> weekSkillList);

}
