/*
 * View contract used by TransferMainPresenter. It supplies the class, receives its other teachers
 * for choosing, and is told when the transfer succeeds.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassOtherTeacherBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITransferMain extends BaseView {
    void showTeacherBeanList(List<ClassOtherTeacherBean> classOtherTeacherBeen);

    void transferMainSuccess();

    JoinClassBean getClassBean();
}
