/*
 * Single callback through which a presenter hands a view its list of HomeTabMessageBean entries to
 * display.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IMessageList extends BaseView{

    void showHomeTabMessageList(List<HomeTabMessageBean> homeTabMessageBeans);
}
