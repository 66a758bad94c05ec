/*
 * Adds a student to a class from the name and number held by the ICreateStudentDialog view. On
 * success it shows a toast, posts StudentListEvent and CreateStudentEvent so other screens
 * refresh, and dismisses the dialog. On failure, after the base subscriber's handling, it tries to
 * read per-field error messages from the failed response and passes them to the view.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.lesson.event.CreateStudentEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ICreateStudentDialog;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;
import com.velradex.core.rx.UnbindException;

public class CreateStudentDialogPresenter extends BasePresenter<ICreateStudentDialog> {
    private LessonService lessonService = LessonModuleFactory.provideLessonService();

    /**
     * 创建学生
     */
    public void createStudent() {
        getView().showLoading();
        lessonService.createStudent(getView().getClassId(), getView().getStuName(), getView().getStuNumber())
                .subscribe(new BaseSubscriber<StudentBean>(getView()) {
                    @Override
                    public void onNext(StudentBean studentBean) {

                        CustomToast.showSuccessToast("添加成功");
                        EventBusTool.postEvent(new StudentListEvent());
                        EventBusTool.postEvent(new CreateStudentEvent());
                        getView().dialogDismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        try {
                            // This works only when the error is an UnbindException whose response
                            // object is a StudentBean. Any other error type, or a null object,
                            // throws here and is dropped by the empty catch, leaving only the base
                            // error handling.
                            StudentBean studentBean = (StudentBean) ((UnbindException) t).baseResp.obj;
                            getView().httpResult(studentBean.getStuNameErrorMsg(), studentBean.getStuNumberErrorMsg());
                        } catch (Exception e) {

                        }
                    }
                });
    }
}
