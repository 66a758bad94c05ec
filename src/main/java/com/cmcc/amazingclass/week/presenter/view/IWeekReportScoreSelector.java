/*
 * View for picking a week report score type; it receives a list of detailed skill types to show.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekReportScoreSelector extends BaseView {

   public void showTypes(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans);
}
