/*
 * Supplies student and punch task ids as ints, and receives a single ranking bean rather than a
 * list.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.velradex.core.presenter.view.BaseView;

public interface IParentDakaRankAllList extends BaseView {
    void showParentrankBean(ParentDakaRankAllListBean parentDakaListItemBeanList);

    int getStuId();

    int getPunchTaskId();

}
