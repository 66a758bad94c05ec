/*
 * Supplies student and plan ids as ints; getDatas is a callback that receives the item list and
 * returns nothing.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectCourseItemList extends BaseView {
    void getDatas(List<SelectCourseItemBean> list);

    int getStuId();

    int getPlanId();
}
