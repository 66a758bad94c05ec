/*
 * Four no-argument callbacks for teacher role actions; an implementer must provide all four.
 */
package com.cmcc.amazingclass.school.listener;

public interface OnManagerTeacherListener {
    void onSetManager();

    void onSetSuperManager();

    void onRemoveManager();

    void onDeleteTeacher();
}
