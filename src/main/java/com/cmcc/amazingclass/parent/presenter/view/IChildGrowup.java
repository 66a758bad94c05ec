/*
 * Takes growth item lists through two callbacks and a no-argument completion signal, and supplies
 * the student id as an int.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ChildGrowupItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IChildGrowup extends BaseView {
    void loadGrowupList(List<ChildGrowupItemBean> list);
    void refreshGrowupList(List<ChildGrowupItemBean> list);
    void loadComplete();

    int getStuId();
}
