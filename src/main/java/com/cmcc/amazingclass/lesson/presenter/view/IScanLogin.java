/*
 * Supplies the lesson id that ScanLoginPresenter sends and closes the screen afterwards.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IScanLogin extends BaseView{
    String getLessonId();

    void finishAty();
}
