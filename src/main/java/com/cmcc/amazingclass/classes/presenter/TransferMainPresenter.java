/*
 * Hands a class's head role to another teacher. getClassTeacherList loads the class's other
 * teachers, using the class taken from the view, and shows them. The view then passes one chosen
 * ClassOtherTeacherBean to transferMainTeacher, which sends the class id and that teacher's user
 * id to the service. On success it posts a ClassDataChangeEvent for the class and a
 * LessonListEvent, then calls transferMainSuccess.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.ClassOtherTeacherBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.event.ClassDataChangeEvent;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.ITransferMain;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

/**
 * 移交班主任
 */
public class TransferMainPresenter extends BasePresenter<ITransferMain> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    /**
     * 获取班级老师列表
     */
    public void getClassTeacherList(){
        JoinClassBean classeBean = getView().getClassBean();
        // The id is sent as a string via String.valueOf, and no loading state is shown for this
        // list request.
        classesService.getClassTeacherList(String.valueOf(classeBean.getId()))
                .subscribe(new BaseSubscriber<List<ClassOtherTeacherBean>>(getView()){
                    @Override
                    public void onNext(List<ClassOtherTeacherBean> classOtherTeacherBeen) {
                        getView().showTeacherBeanList(classOtherTeacherBeen);
                    }
                });
    }

    /**
     * 移交班主任
     */
    public void transferMainTeacher(ClassOtherTeacherBean classOtherTeacherBean){
        getView().showLoading();
        JoinClassBean classeBean = getView().getClassBean();
        // The chosen teacher is identified by getUserId. For example, class 12 and user 40 send
        // "12" and "40".
        classesService.transferMainTeacher(String.valueOf(classeBean.getId()),
                String.valueOf(classOtherTeacherBean.getUserId()))
                .subscribe(new BaseSubscriber<Boolean>(getView()){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The event carries the class bean read before the request, and both
                        // events are posted before the view is told of success.
                        EventBusTool.postEvent(new ClassDataChangeEvent(classeBean));
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().transferMainSuccess();
                    }
                });
    }

}
