/*
 * Supplies the student id as a string, and takes plan data lists through show and add callbacks.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IPlanList extends BaseView {
    void showParentDataBean(List<ParentDataBean> parentDataBeanList);

    String getStudentId();
    void addParentDataBean(List<ParentDataBean> list);
}
