/*
 * Supplies the student id as an int, and receives a list of medal type items.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentMedalTypeShow extends BaseView {
    void showMedalType(List<ParentMedalTypeShowItemBean> list);
    int getStuId();
}
