/*
 * Confirms a QR-code scan login for the current lesson, then closes the screen. scanLogin shows
 * loading, reads the lesson id from the IScanLogin view and sends it with the scanned scene code
 * to the lesson service. The subscriber calls finishAty on a result, on an error and on
 * completion, so the screen closes whatever the outcome.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IScanLogin;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Description:获取二维码登录
 */

public class ScanLoginPresenter extends BasePresenter<IScanLogin>{

    private LessonService lessonService;

    public ScanLoginPresenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    public void scanLogin(String sceneCode){
        getView().showLoading();
        // The Boolean reply is not read; only its arrival matters.
        lessonService.scanLogin(getView().getLessonId(), sceneCode).subscribe(new BaseSubscriber<Boolean>(getView()){
            @Override
            public void onNext(Boolean aBoolean) {
                getView().finishAty();
            }

            // super.onError runs first so the base subscriber's error handling happens before
            // finishAty.
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().finishAty();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                getView().finishAty();
            }
        });
    }
}
