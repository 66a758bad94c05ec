/*
 * Loads one student mail's detail and turns its four grade lists into two flat display lists.
 * getStudentMailDetail reads the mail id from the view, and on a non-null reply builds a viewing
 * list (not-checked then checked grades) and a confirming list (not-verified then verified
 * grades). Each section starts with a summary entry that holds the section's summed count.
 * setListSubItems changes the DTO's grade beans in place before they are added. The screen can
 * also withdraw the mail or send a reminder.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.school.bean.SchoolClassBean;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.dto.StudentMailDetailDto;
import com.cmcc.amazingclass.school.event.StudentMailListEvent;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.IStudentReceiveMailDetail;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.ArrayList;
import java.util.List;

public class StudentReceiveMailDetailPresenter extends BasePresenter<IStudentReceiveMailDetail> {

    private SchoolService schoolService;

    public StudentReceiveMailDetailPresenter() {
        this.schoolService = SchoolModuleFactory.provideSchoolService();
    }

    /**
     * The mail id is read from the view when this is called, and the reply arrives in onNext.
     */
    public void getStudentMailDetail() {
        getView().showLoading();
        schoolService.getStudentMailDetail(getView().getMailId())
                .subscribe(new BaseSubscriber<StudentMailDetailDto>(getView()) {
                    @Override
                    public void onNext(StudentMailDetailDto studentMailDetailDto) {
                        // A null reply stops here, so showMailDetail is not called.
                        if (studentMailDetailDto == null) return;
                        // A section that fails isNotEmpty adds neither a summary entry nor grades.
                        List<SchoolGradeBean> viewedGrades = new ArrayList<>();
                        if (Helper.isNotEmpty(studentMailDetailDto.getNotCheckGradeList())) {
                            // The summed getNumber values go into the summary label; for example,
                            // grades with 12 and 30 give 42.
                            int notViewNumber = 0;
                            for (SchoolGradeBean bean : studentMailDetailDto.getNotCheckGradeList()) {
                                notViewNumber += bean.getNumber();
                            }
                            SchoolGradeBean bean = new SchoolGradeBean();
                            // Each of the four sections makes its summary entry the same way,
                            // setting only item type 3 and a name.
                            bean.setItemType(3);
                            bean.setGradeName("未查看(" + notViewNumber + ")");
                            viewedGrades.add(bean);

                            // Classes in this section are tagged 1, and the later sections use 2,
                            // 3 and 4, so a class's type tells which section holds it.
                            setListSubItems(studentMailDetailDto.getNotCheckGradeList(), 1);
                            viewedGrades.addAll(studentMailDetailDto.getNotCheckGradeList());
                        }

                        if (Helper.isNotEmpty(studentMailDetailDto.getCheckGradeList())) {
                            int viewedNumber = 0;
                            for (SchoolGradeBean bean : studentMailDetailDto.getCheckGradeList()) {
                                viewedNumber += bean.getNumber();
                            }
                            SchoolGradeBean bean = new SchoolGradeBean();
                            bean.setItemType(3);
                            bean.setGradeName("已查看(" + viewedNumber + ")");
                            viewedGrades.add(bean);

                            setListSubItems(studentMailDetailDto.getCheckGradeList(), 2);
                            viewedGrades.addAll(studentMailDetailDto.getCheckGradeList());
                        }

                        // Built the same way from the verification lists, and independently of the
                        // viewing list, so either list can be empty while the other is not.
                        List<SchoolGradeBean> verifyGrades = new ArrayList<>();
                        if (Helper.isNotEmpty(studentMailDetailDto.getNotVerifyGradeList())) {
                            int notViewNumber = 0;
                            for (SchoolGradeBean bean : studentMailDetailDto.getNotVerifyGradeList()) {
                                notViewNumber += bean.getNumber();
                            }
                            SchoolGradeBean bean = new SchoolGradeBean();
                            bean.setItemType(3);
                            bean.setGradeName("未确认(" + notViewNumber + ")");
                            verifyGrades.add(bean);

                            setListSubItems(studentMailDetailDto.getNotVerifyGradeList(), 3);
                            verifyGrades.addAll(studentMailDetailDto.getNotVerifyGradeList());
                        }

                        if (Helper.isNotEmpty(studentMailDetailDto.getVerifyGradeList())) {
                            int viewedNumber = 0;
                            for (SchoolGradeBean bean : studentMailDetailDto.getVerifyGradeList()) {
                                viewedNumber += bean.getNumber();
                            }
                            SchoolGradeBean bean = new SchoolGradeBean();
                            bean.setItemType(3);
                            bean.setGradeName("已确认(" + viewedNumber + ")");
                            verifyGrades.add(bean);

                            setListSubItems(studentMailDetailDto.getVerifyGradeList(), 4);
                            verifyGrades.addAll(studentMailDetailDto.getVerifyGradeList());
                        }

                        // The send record is passed on unchanged, and a list is empty if all of
                        // its sections were skipped.
                        getView().showMailDetail(studentMailDetailDto.getSchoolParentMessageSend(),
                                viewedGrades, verifyGrades);
                    }
                });
    }

    /**
     * Works on the DTO's own beans, the same objects added to the display lists, so each grade
     * gets its class list as sub-items and each class gets the section type.
     */
    private void setListSubItems(List<SchoolGradeBean> grades, int type) {
        if (Helper.isNotEmpty(grades)) {
            for (SchoolGradeBean bean : grades) {
                bean.setSubItems(bean.getClassList());

                for (SchoolClassBean classBean : bean.getClassList()) {
                    classBean.setType(type);
                }
            }
        }
    }

    /**
     * Withdraws the mail. The Boolean reply is not inspected, so any onNext counts as success.
     */
    public void deleteSendMail() {
        getView().showLoading();
        schoolService.deleteStudentMail(getView().getMailId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The StudentMailListEvent is posted before the screen closes, and the
                        // success toast follows.
                        EventBusTool.postEvent(new StudentMailListEvent());
                        getView().finishAty();
                        CustomToast.showSuccessToast("撤回成功");
                    }
                });
    }

    /**
     * As with withdrawal, remindSuccess is called on any onNext whatever the Boolean holds.
     */
    public void remindStudentMail() {
        getView().showLoading();
        schoolService.remindStudentMail(getView().getMailId())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        getView().remindSuccess();
                    }
                });
    }
}
