/*
 * View for the class list used when scoring: shows week classes and receives a HelpBean through
 * webUrl.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.week.bean.WeekClassBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekScoreClassList extends BaseView {
    public void showWeekClassList(List<WeekClassBean> weekClassBeans);

    void webUrl(HelpBean helpBean);
}
