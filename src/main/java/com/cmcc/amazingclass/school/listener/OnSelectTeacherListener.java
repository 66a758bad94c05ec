/*
 * Callback that takes the picked teacher bean as its only argument.
 */
package com.cmcc.amazingclass.school.listener;

import com.cmcc.amazingclass.common.bean.TeacherBean;

/**
 * Description:选择老师
 */
public interface OnSelectTeacherListener {
    void onSelectTeacher(TeacherBean teacher);
}
