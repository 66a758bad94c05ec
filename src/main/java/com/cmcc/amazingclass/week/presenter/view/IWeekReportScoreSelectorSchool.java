/*
 * School-level form of the score selector view: besides the list of detailed skill types, it also
 * receives a list of skill grades to show.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekDetailSkillTypeBean;
import com.cmcc.amazingclass.week.bean.WeekSkillGradeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekReportScoreSelectorSchool  extends  BaseView{
   public void showTypes(List<WeekDetailSkillTypeBean> weekDetailSkillTypeBeans);
  public void showGrades(List<WeekSkillGradeBean> gradeBeans);
}
