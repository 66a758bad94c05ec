/*
 * Supplies the student id as a string, and takes notice lists through show and add callbacks of
 * identical signature.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassNotifyList extends BaseView {
    String getStudentId();
    void showNotifyDataBean(List<ParentDataBean> datas);
    void addNotifyDataBean(List<ParentDataBean> datas);
}
