/*
 * Supplies the scheme id, group name and student ids for creating a group, and lets the presenter
 * close the screen.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICreateGroup extends BaseView {
    String getSchemeId();

    String getName();

    String getStudentIds();

    void finishAty();
}
