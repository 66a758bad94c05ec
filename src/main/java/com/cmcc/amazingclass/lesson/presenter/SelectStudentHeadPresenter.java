/*
 * Fetches the system icon list offered as student avatars and shows it on an ISelectStudentHead
 * view. The lesson service comes from the module factory in the constructor, and
 * getSystemSkillIconList shows loading before it subscribes to the request.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ISelectStudentHead;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * Description:选择学生头像
 */

public class SelectStudentHeadPresenter extends BasePresenter<ISelectStudentHead>{

    private LessonService lessonService;

    public SelectStudentHeadPresenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    public void getSystemSkillIconList(){
        getView().showLoading();
        lessonService.getSystemSkillIconList().subscribe(new BaseSubscriber<List<SkillIconBean>>(getView()){
            @Override
            public void onNext(List<SkillIconBean> list) {
                // An empty or missing list is dropped, so showIconList is not called and the view
                // keeps what it already shows.
                if (Helper.isNotEmpty(list)) {
                    getView().showIconList(list);
                }
            }
        });
    }
}
