/*
 * View contract for a class detail screen. The presenter reads the class id as a string and gives
 * back a JoinClassBean to display.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.velradex.core.presenter.view.BaseView;

/**
 * 班级详情
 */
public interface IClassDetail extends BaseView {
    void showClassData(JoinClassBean classBean);

    String getClassId();
}
