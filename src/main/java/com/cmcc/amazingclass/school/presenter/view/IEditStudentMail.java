/*
 * View contract that shows grade data and a recipient count. It supplies content and a list of
 * chosen grade beans, can close itself, and provides no school id.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IEditStudentMail extends BaseView {
    void showSchoolGradeList(SchoolGradeDto schoolGradeDto);

    void showSendStudentMailNum(int number);

    String getContent();

    List<SchoolGradeBean> getReceiveTeacherBeans();

    void finishAty();
}
