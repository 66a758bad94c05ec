/*
 * Declares the view callbacks through which a presenter hands honour level and honour type lists
 * to a screen for display.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IHonourData extends BaseView {

    void showHonourLevelList(List<HonourLevelBean> levelList);

    void showHonourTypeList(List<HonourTypeBean> typeList);

}
