/*
 * View contract that supplies a work id and displays a list of WorkCheckBean entries through
 * showSeeStatus.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISeeStatus extends BaseView {

    String getWorkId();

    void showSeeStatus(List<WorkCheckBean> seeStatus);
}
