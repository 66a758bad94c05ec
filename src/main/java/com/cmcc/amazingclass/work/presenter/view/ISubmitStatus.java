/*
 * View contract that supplies a work id and displays a list of SubmitBean entries through
 * showSubmitBeanList.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISubmitStatus extends BaseView {

    String getWorkId();

    void showSubmitBeanList(List<SubmitBean> submitBeanList);

}
