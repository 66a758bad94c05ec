/*
 * View that receives a help entry to present as a menu.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.presenter.view.BaseView;

public interface ITeacherHonourList extends BaseView {

    void showHelpMenu(HelpBean helpBean);

}
