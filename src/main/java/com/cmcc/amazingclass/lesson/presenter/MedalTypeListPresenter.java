/*
 * Loads the medal items for one medal type and rank and hands them to an IMedalTypeList view. The
 * constructor takes the lesson service from the module factory, and getMedalTypeList subscribes to
 * its request, reading the view when it is called.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IMedalTypeList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * Description:勋章详情页面
 */

public class MedalTypeListPresenter extends BasePresenter<IMedalTypeList>{

    private LessonService lessonService;

    public MedalTypeListPresenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    /**
     * Both ids come from the caller rather than the view, and the returned list reaches
     * showMedalTypeList with no empty check.
     */
    public void getMedalTypeList(int medalType, int medalRankId){
        lessonService.getMedalTypeList(medalType, medalRankId).subscribe(new BaseSubscriber<List<MedalTypeListItemBean>>(getView()){
            @Override
            public void onNext(List<MedalTypeListItemBean> medalTypeListItemBeans) {
                getView().showMedalTypeList(medalTypeListItemBeans);
            }
        });
    }
}
