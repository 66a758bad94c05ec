/*
 * View for a school report that displays a ranking list of WeekClassRankBean entries.
 */
package com.cmcc.amazingclass.week.presenter.view;

import com.cmcc.amazingclass.week.bean.WeekClassRankBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISchoolReportMain extends BaseView {
    public void showClassRankBean( List<WeekClassRankBean> weekClassRankBeanList);
}
