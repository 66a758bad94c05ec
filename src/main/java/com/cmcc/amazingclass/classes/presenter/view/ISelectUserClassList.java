/*
 * View contract used by SelectUserClassListPresenter. Its only member receives the user's class
 * list.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectUserClassList extends BaseView {
    void showClassList(List<UserClassBean> userClassBeen);
}
