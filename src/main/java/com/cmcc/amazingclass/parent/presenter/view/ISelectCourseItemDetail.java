/*
 * Supplies student and plan class ids as ints, receives one course item, and is told when an
 * application succeeds.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISelectCourseItemDetail extends BaseView {
    void showInfo(SelectCourseItemBean selectCourseItemBean);
    void applySuccess();

    int getStuId();

    int getPlanClassId();
}
