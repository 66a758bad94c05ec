/*
 * Loads and saves which subjects a teacher has in a class. Each method reads the int class and
 * teacher ids from the view, turns them into strings by concatenating with "", calls the classes
 * service, and on success posts a LessonListEvent. getClassSubjectList passes the result to the
 * view, while editClassTeacherSubject and addClassTeacher close the screen through finishAty.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.bean.ClassSubjectBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.ISetTeacherSubject;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.LessonListEvent;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SetTeacherSubjectPresenter extends BasePresenter<ISetTeacherSubject>{

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getClassSubjectList(){
        getView().showLoading();
        // The argument order is teacher id then class id, the reverse of the two write calls
        // below. For example, teacher 7 in class 3 sends "7", "3" here.
        classesService.getClassSubjectList(getView().getTeacherId()+"",
                getView().getClassId()+"")
                .subscribe(new BaseSubscriber<List<ClassSubjectBean>>(getView()){
                    @Override
                    public void onNext(List<ClassSubjectBean> classSubjectBeen) {
                        // A LessonListEvent is posted even on this read-only load, before the list
                        // is shown.
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().showSubjectList(classSubjectBeen);

                    }
                });
    }

    public void editClassTeacherSubject(){
        // Class id comes first, then teacher id, then the joined subject id string from the view.
        // Any Boolean result leads to the event and finishAty.
        classesService.editClassTeacherSubject(getView().getClassId()+"",
                getView().getTeacherId()+"",getView().getSubjectIds())
                .subscribe(new BaseSubscriber<Boolean>(getView()){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }

    public void addClassTeacher(){
        // Uses the same arguments and success path as editClassTeacherSubject but calls
        // addClassTeacher. Only getClassSubjectList shows a loading state.
        classesService.addClassTeacher(getView().getClassId()+"",getView().getTeacherId()+"",
                getView().getSubjectIds())
                .subscribe(new BaseSubscriber<Boolean>(getView()){
                    @Override
                    public void onNext(Boolean aBoolean) {
                        EventBusTool.postEvent(new LessonListEvent());
                        getView().finishAty();
                    }
                });
    }
}
