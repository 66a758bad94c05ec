/*
 * View contract that supplies the lesson and score ids for a grade deletion.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IDeleteGrade extends BaseView {
    String getLessonId();
    String getScoreId();


}
