/*
 * View contract that supplies a work id, displays a WorkCheckBean list and is told when a reminder
 * succeeded.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ICheckWork extends BaseView {

    String getWorkId();

    void showCheckList(List<WorkCheckBean> datas);

    void remindCheckSuccess();
}
