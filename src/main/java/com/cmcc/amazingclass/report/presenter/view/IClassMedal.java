/*
 * View for a class medal screen, giving the class id and receiving the medal list.
 */
package com.cmcc.amazingclass.report.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalListBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassMedal extends BaseView {
    int getClassId();
    void setData(List<MedalListBean> list);
}
