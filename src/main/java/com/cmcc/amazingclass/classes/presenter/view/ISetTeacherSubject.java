/*
 * View contract used by SetTeacherSubjectPresenter. Class and teacher ids are ints that the
 * presenter turns into strings, and subject ids come pre-joined as one string.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISetTeacherSubject extends BaseView {
    void showSubjectList(List<ClassSubjectBean> classSubjectBeen);

    int getClassId();

    int getTeacherId();

    /**
     * 拼接的课程id
     */
    String getSubjectIds();

    void finishAty();
}
