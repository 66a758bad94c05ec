/*
 * Callbacks for the weekly class message screen; WeekClassMessageActivity replaces its rows in the
 * show method and appends rows in the add method.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWeekClassMessage extends BaseView{

    void showWeekClassMessageList(List<WeekClassMsgBean> weekClassMessageBeans);

    void addWeekClassMessageList(List<WeekClassMsgBean> weekClassMessageBeans);
}
