/*
 * View contract for publishing a questionnaire template and reporting completion.
 */
package com.cmcc.amazingclass.question.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICreateQuestion extends BaseView {
    int getTemplatePaperId();
    void onCreateFinsih();
}
