/*
 * View contract with show and add methods for sent mail lists plus a load-more toggle. It supplies
 * no school id.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISendStudentMail extends BaseView {
    void showMailList(List<SendMailBean> data);

    void addMailList(List<SendMailBean> data);

    void isShowLoadMore(boolean isShow);
}
