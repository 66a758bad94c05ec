/*
 * Supplies the student id as an int, and receives item lists through refresh and add callbacks
 * plus a no-data signal.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentDakaList extends BaseView {
    void refreshParentDakaList(List<ParentDakaListItemBean> list);
    void addParentDakaList(List<ParentDakaListItemBean> list);
    void completeNoData();
    int getStuId();

}
