/*
 * Callback that takes the picked subject bean as its only argument.
 */
package com.cmcc.amazingclass.school.listener;

import com.cmcc.amazingclass.common.bean.SubjectBean;

/**
 * Description:选择学科
 */
public interface OnSelectSubjectListener {
    void onSelectSubject(SubjectBean subject);
}
