/*
 * View contract for creating lessons. It supplies a list of CreateLessonBean entries and is closed
 * through finishAty.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.CreateLessonBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ICreateLesson extends BaseView {
    List<CreateLessonBean> getClassList();

    void finishAty();
}
