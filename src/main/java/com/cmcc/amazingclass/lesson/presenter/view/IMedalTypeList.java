/*
 * Supplies the getMedalRandId and getMedalType values and shows the loaded medal item list.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IMedalTypeList extends BaseView{
    int getMedalRandId();

    int getMedalType();

    void showMedalTypeList(List<MedalTypeListItemBean> list);
}
