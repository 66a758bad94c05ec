/*
 * Paged honour list view keyed by an honour type string: the presenter replaces or appends pages
 * and toggles an end-of-list footer.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IHonourTeacherList extends BaseView {

    String getHonourType();

    void showHonourList(List<HonourBean> honourList);
    void addHonourList(List<HonourBean> honourList);

    void addListFooterView();
    void removeListFooterView();

}
