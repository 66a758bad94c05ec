/*
 * Loads a class's student list in a chosen sort order, and picks random students for scoring, both
 * for an IStudentList view. Each method reads the class id from the view when it is called and
 * subscribes to the lesson service taken from the module factory in the constructor. When the list
 * request fails with an UnbindException, its message is toasted. If the response code is 203, a
 * GetDefaultStuOrderEvent is also posted on the event bus.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.GetDefaultStuOrderEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.IStudentList;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;
import com.velradex.core.rx.UnbindException;

import java.util.List;

public class StudentListPersenter extends BasePresenter<IStudentList> {

    private LessonService lessonService;

    public StudentListPersenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    public void getStudentList(String sortType) {
        lessonService.getStudentList(getView().getClassId(), sortType).subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
            @Override
            public void onNext(List<StudentBean> list) {
                getView().showStudentList(list);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                try {
                    // If the error is not an UnbindException, this cast throws, the empty catch
                    // swallows it, and only the base error handling runs.
                    UnbindException unbindException = (UnbindException) t;
                    ToastUtils.showShort(unbindException.baseResp.message);
                    if (unbindException.baseResp.code == 203) {
                        EventBusTool.postEvent(new GetDefaultStuOrderEvent());
                    }
                } catch (Exception exception) {

                }
            }
        });
    }

    public void getRandomStudent(int tabSelectValue, int number) {
        // Both ints go to the service as strings, so a tab value of 1 and a count of 5 become "1"
        // and "5".
        lessonService.getRandomStudent(getView().getClassId(), tabSelectValue + "", number + "").subscribe(new BaseSubscriber<List<StudentBean>>(getView()) {
            @Override
            public void onNext(List<StudentBean> studentBeanList) {
                getView().startRandomScore(studentBeanList);
            }
        });
    }
}
