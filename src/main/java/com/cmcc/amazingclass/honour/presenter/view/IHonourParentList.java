/*
 * Paged honour list view for a parent: the presenter reads a student id and a date state, then
 * replaces or appends pages and toggles a footer.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IHonourParentList extends BaseView {

    String getStudentId();
    String getDateState();

    void showHonourList(List<HonourBean> honourList);
    void addHonourList(List<HonourBean> honourList);

    void addListFooterView();
    void removeListFooterView();

}
