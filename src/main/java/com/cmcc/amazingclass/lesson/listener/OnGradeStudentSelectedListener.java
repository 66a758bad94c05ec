/*
 * Callback telling its receiver that a selected student was removed.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.cmcc.amazingclass.common.bean.StudentBean;

public interface OnGradeStudentSelectedListener {
    void OnGradeStudentRemove(StudentBean bean);
}
