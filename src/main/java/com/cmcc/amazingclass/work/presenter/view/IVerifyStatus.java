/*
 * Like ICheckWork, it supplies a work id and shows a WorkCheckBean list, but its success callback
 * is remindVerifySuccess.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IVerifyStatus extends BaseView {

    String getWorkId();

    void showCheckList(List<WorkCheckBean> datas);

    void remindVerifySuccess();

}
