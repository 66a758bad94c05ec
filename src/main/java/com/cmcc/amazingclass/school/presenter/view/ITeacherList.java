/*
 * View contract for TeacherListPresenter. It supplies the school id and receives one list with
 * header beans between the groups.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherList extends BaseView {
    String getSchoolId();

    void showTeacherList(List<TeacherBean> data);
}
