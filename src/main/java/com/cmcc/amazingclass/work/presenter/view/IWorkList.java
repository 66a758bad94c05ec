/*
 * View contract that receives WorkBean lists through show and add callbacks, plus an
 * UnCheckHonorsBean and a WorkAdvertBean list. It supplies no input getters, so everything flows
 * into the implementing screen.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;
import com.cmcc.amazingclass.work.bean.WorkAdvertBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IWorkList extends BaseView {


    void showWorkList(List<WorkBean> datas);

    void addWorkList(List<WorkBean> datas);

    void showUnCheckHonors(UnCheckHonorsBean unCheckHonorsBean);

    void showAdvertList(List<WorkAdvertBean> advertList);

}
