/*
 * Callback that passes the selected StudentBean to its receiver.
 */
package com.cmcc.amazingclass.lesson.listener;

import com.cmcc.amazingclass.common.bean.StudentBean;

public interface OnSelectStudentListener {
    void onSelectStudent(StudentBean studentBean);
}
