/*
 * View contract that supplies a student paper id and is told when reminding completes.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IQuestionUnSubmitList extends BaseView {
    void remindFinish();
    int getStudentPaperId();
}
