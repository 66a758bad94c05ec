/*
 * Turns the view's chosen classes, each with its selected subjects, into one CreateLesson request.
 * Every class must have at least one subject, and the first class without any stops the whole
 * submission with a toast. On success the first listed class becomes the cached last class, a
 * LessonListEvent is posted and the screen closes.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.classes.bean.CreateLessonBean;
import com.cmcc.amazingclass.classes.bean.request.CreateLesson;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.ICreateLesson;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class CreateLessonPresenter extends BasePresenter<ICreateLesson> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void createLesson() {
        final List<CreateLessonBean> classeBeans = getView().getClassList();

        // Validation runs over all entries before any request object is built, so nothing is sent
        // when any class lacks subjects.
        for (CreateLessonBean classStudentBean : classeBeans) {
            if (null == classStudentBean.getSubjectList() || classStudentBean.getSubjectList().size() == 0) {
                ToastUtils.showShort("请选择学科");
                return;
            }
        }
        CreateLesson createLesson = new CreateLesson();
        // Each class becomes one ListBean holding its id as a string and its subject ids as
        // integers, in the view's order.
        for (CreateLessonBean classes : classeBeans) {
            CreateLesson.ListBean listBean = new CreateLesson.ListBean();
            listBean.setClassId(String.valueOf(classes.getClassListBean().getId()));
            for (SubjectBean subjectBean : classes.getSubjectList()) {
                listBean.getSubjectIdList().add(Integer.valueOf(subjectBean.getId()));
            }
            createLesson.getList().add(listBean);
        }
        classesService.createLesson(createLesson)
                .subscribe(new BaseSubscriber<List<Integer>>(getView()) {
                    @Override
                    public void onNext(List<Integer> integers) {
                        // Only a non-empty id list from the server updates the cache, and the
                        // cache takes the first class the view listed, e.g. with classes 12 and 15
                        // the cached id is 12.
                        if (Helper.isNotEmpty(integers)) {
                            UserCacheUtils.cacheLastClassId(classeBeans.get(0).getClassListBean().getId());
                        }
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }
}
