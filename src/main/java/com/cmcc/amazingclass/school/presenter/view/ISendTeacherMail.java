/*
 * View contract that supplies a school id, takes sent mail lists through show and add methods, and
 * toggles load-more.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISendTeacherMail extends BaseView {
    String getSchoolId();

    void addMailList(List<SendMailBean> data);

    void showMailList(List<SendMailBean> data);

    void isShowLoadMore(boolean isShow);
}
