/*
 * View that supplies an honour id as a string and shows the loaded honour.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.velradex.core.presenter.view.BaseView;

public interface IOverviewHonourDetail extends BaseView {

    String getHonourId();

    void showHonourData(HonourBean honourBean);

}
