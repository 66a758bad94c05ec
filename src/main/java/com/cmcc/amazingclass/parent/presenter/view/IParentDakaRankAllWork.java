/*
 * Supplies student and punch task ids as ints, and receives a list of ranked work items in one
 * callback.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentDakaRankAllWork extends BaseView {
    void showParentDakaAllWork(List<ParentDakaRankAllWorkItemBean> list);
    int getStuId();
    int getPunchTaskId();

}
