/*
 * Getters supply child id, class id and getMinId as strings; show and add callbacks take work data
 * lists of the same type.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWorkList extends BaseView {
    void showWorkList(List<ParentDataBean> parentDataBeanList);
    void addWorkList(List<ParentDataBean> parentDataBeanList);
    String getChildId();
    String getClassId();
    String getMinId();
}
