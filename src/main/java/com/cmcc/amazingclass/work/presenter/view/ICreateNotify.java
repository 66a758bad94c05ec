/*
 * Extends the add-work form contract with a callback that displays selectable
 * ChooseNotifyModelBean entries.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;

import java.util.List;

public interface ICreateNotify extends IAddWork {

    void showNotifyModels(List<ChooseNotifyModelBean> datas);

}
