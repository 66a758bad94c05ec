/*
 * Receives a list of child records, and a no-argument signal to begin binding a child.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IChildList extends BaseView {
    void showChildList(List<ChildListBean> list);
    void startBindChild();
}
