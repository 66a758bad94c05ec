/*
 * View contract for the class settings screen. It supplies the JoinClassBean and receives system
 * head icons, a new head URL after an update, notice of dissolving, and timetable periods.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassSystemHeadBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/**
 * 班级设置
 */

public interface IMainTeacherSetting extends BaseView {
    /**
     * Although named like a getter, this is a callback that receives the list of system head
     * icons.
     */
    void getSystemICon(List<ClassSystemHeadBean> classSystemHeadBeen);

    void updateHeadSuccess(String newHeadUrl);

    void dismissClassSuccess();

    JoinClassBean getClassBean();

    /**
     * 显示课程表信息
     */
    void showPeriodList(List<PeriodBean> periods,List<List<PeriodBean>> subPeriods);
}
