/*
 * Callbacks a presenter uses to report verifyFinsh, a message count, and either a first or an
 * additional page of class verification messages.
 */
package com.cmcc.amazingclass.message.presenter.view;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassVerify extends BaseView{

    void verifyFinsh();

    void showMsgNum(int num);

    void showMsg(List<ClassVerifyMsgBean> classVerifyMsgBeans);

    void addMsg(List<ClassVerifyMsgBean> classVerifyMsgBeans);
}
