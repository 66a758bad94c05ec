/*
 * Has no getters: it only receives a list of child binding records or, separately, a single
 * bound-child result.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IBindChild extends BaseView {
    void showChildList(List<ChildBindBean> list);
    void bindSucceed(BindChildBean bindChildBean);
}
