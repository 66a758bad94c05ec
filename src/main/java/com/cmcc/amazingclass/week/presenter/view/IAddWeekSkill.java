/*
 * View for adding a skill: shows an icon by URL and property types, gives the entered name, and
 * closes itself.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAddWeekSkill extends BaseView {
    public void showSkillIcon(String url);

    public void finishAty();
    public void showSkillProperty(List<WeekDetailSkillTypeBean> arrays);

    public String getSkillName();
}
