/*
 * View contract for StudentReceiveMailDetailPresenter. It supplies the mail id for every request
 * and receives the send record with the viewing and confirming lists.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IStudentReceiveMailDetail extends BaseView {
    String getMailId();

    void showMailDetail(SendMailBean sendMailBean, List<SchoolGradeBean> viewedGrades,
                        List<SchoolGradeBean> verifyGrades);

    void finishAty();

    void remindSuccess();
}
