/*
 * Takes award item lists through refresh and add callbacks plus a no-argument no-data signal, and
 * supplies the student id as an int.
 */
package com.cmcc.amazingclass.parent.presenter.view;

import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentBeforeDakaAward extends BaseView {
    void refreshAwards(List<ParentBeforeDakaAwardItemBean> list);
    void addAwards(List<ParentBeforeDakaAwardItemBean> list);
    void completeNoData();

    int getStuId();

}
