/*
 * Supplies the group id, name and student ids for editing a group, and lets the presenter close
 * the screen.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IEditGroup extends BaseView {
    String getGroupId();
    String getGroupName();
    String getStudentIds();

    void finishAty();
}
