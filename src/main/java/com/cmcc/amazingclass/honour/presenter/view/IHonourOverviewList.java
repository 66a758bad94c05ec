/*
 * Contract for a filtered, paged honour list. The presenter reads the student id and the year,
 * level and type filters, then pushes back the total count, list pages, filter choices and an
 * end-of-list footer.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IHonourOverviewList extends BaseView {

    String getStudentId();
    String getHonorYear();//学年
    String getHonorLevelName();//等级
    String getHonorTypeName();//类型

    void showTotalRow(int totalRow);
    void showHonourList(List<HonourBean> honourList);
    void addHonourList(List<HonourBean> honourList);

    void showHonourLevelList(List<HonourLevelBean> levelList);
    void showHonourTypeList(List<HonourTypeBean> typeList);

    void addListFooterView();
    void removeListFooterView();

}
