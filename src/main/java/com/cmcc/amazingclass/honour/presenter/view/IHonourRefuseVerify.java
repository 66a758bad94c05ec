/*
 * Single-callback view through which a presenter delivers a list of honours for display.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IHonourRefuseVerify extends BaseView {

    void showHonourRefuseList(List<HonourBean> honourBeanList);

}
