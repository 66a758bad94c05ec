/*
 * View contract that supplies a mail id and takes two recipient lists together. It can close
 * itself and is told when a notify request finishes.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISendMailDetail extends BaseView {
    String getMailId();

    void showListData(List<ReceiveTeacherBean> firstList, List<ReceiveTeacherBean> secondList);

    void finishAty();

    void sendMailNotifyFinish();
}
