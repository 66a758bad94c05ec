/*
 * Supplies class, student and subject ids plus an Android View. Despite its getter-style name,
 * getClassMultipleOpenState is a void callback that receives the class's multiple-score open
 * state.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import android.view.View;

import com.cmcc.amazingclass.skill.bean.ClassMultipleScoreStateBean;
import com.velradex.core.presenter.view.BaseView;

/**
 * 批量发放
 * */
public interface IStudentSkillList extends BaseView {
    /**
     * classId,studentIds(学生Id 字符串‘，’拼接),subjectId
     * @return
     */
    String getClassId();
    String getStudentIds();
    String getSubjectId();
    View getShowUpView();
    void getClassMultipleOpenState(ClassMultipleScoreStateBean status);
}
