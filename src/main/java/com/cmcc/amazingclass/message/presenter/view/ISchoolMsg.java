/*
 * Callbacks for the school message screen, which SchoolMsgActivity implements by replacing its
 * rows on show and appending rows on add.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolMsgBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISchoolMsg extends BaseView{

    void showSchoolData(List<SchoolMsgBean> schoolMsgBeans);

    void addSchoolData(List<SchoolMsgBean> schoolMsgBeans);
}
