/*
 * List contract that receives WorkBean lists through a show callback and a separate add callback,
 * with no input getters.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherNotifyList extends BaseView {

    void showNotifyList(List<WorkBean> datas);
    void addNotifyList(List<WorkBean> datas);
}
