/*
 * View for one student's medal list, taking the medal data and reacting when a medal is withdrawn.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.PersonMedalBean;
import com.cmcc.amazingclass.report.bean.PersonMedalItemBean;
import com.velradex.core.presenter.view.BaseView;

public interface IPersonMedalList extends BaseView {
    long getStuId();
    void medalWithdraw(PersonMedalItemBean item);
    void setData(PersonMedalBean bean);
}
