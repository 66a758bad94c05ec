/*
 * Has IWorkDetail's work id getter and finishAty without extending it, plus a callback that
 * displays SubmitBean entries.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWorkDetailNew extends BaseView {

    String getWorkId();

    void showSubmitBeanList(List<SubmitBean> submitBeans);

    void finishAty();
}
