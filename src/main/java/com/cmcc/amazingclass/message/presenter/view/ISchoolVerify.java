/*
 * Callbacks a presenter uses to report verifyFinsh, a verification message count, and either a
 * first or an additional page of school verification messages.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISchoolVerify extends BaseView{

    void verifyFinsh();

    void showVerifyMsgNum(int verifyMsgNum);

    void showVerifyMsgData(List<SchoolVerifyMsgBean> verifyMsgBeans);

    void addVerifyMsgData(List<SchoolVerifyMsgBean> verifyMsgBeans);
}
