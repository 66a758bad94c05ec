/*
 * View contract that supplies class ids as one string. It receives class data, two separate
 * item-list deliveries (refreshFamilyShowItems and addFamilyShowItems) and a complete signal.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IFamilyShow extends BaseView {

    String getClassIds();
    void classDatas(List<UserClassBean> datas);
    void refreshFamilyShowItems(List<FamilyShowItemBean> datas);
    void addFamilyShowItems(List<FamilyShowItemBean> datas);
    void complete();
}
