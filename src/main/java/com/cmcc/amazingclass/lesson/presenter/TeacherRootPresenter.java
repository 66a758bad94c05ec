/*
 * Drives the teacher root screen's requests: sidebar data, app message, school mail unread count,
 * push notification detail, class upgrade prompt, grade withdrawal and last chosen class. Each
 * method subscribes a BaseSubscriber bound to the ITeacherRoot view to a call on the lesson,
 * school or skill service. getSidebarData chains into getSchoolMailUnCheckNum when the response
 * carries a school, so the unread dot follows each sidebar load. Results return through the view,
 * except in two methods. deleteGrade posts list events instead, and switchLastClassId ignores its
 * reply.
 */
package com.cmcc.amazingclass.lesson.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.common.utils.CustomToast;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.lesson.event.GroupListEvent;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.module.LessonModuleFactory;
import com.cmcc.amazingclass.lesson.module.LessonService;
import com.cmcc.amazingclass.lesson.presenter.view.ITeacherRoot;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

/**
 * Description:教师根页面
 */

public class TeacherRootPresenter extends BasePresenter<ITeacherRoot>{

    private LessonService lessonService;

    public TeacherRootPresenter() {
        lessonService = LessonModuleFactory.provideLessonService();
    }

    public void getSidebarData(){
        lessonService.getSidebarData().subscribe(new BaseSubscriber<SidebarDataDto>(getView()){
            @Override
            public void onNext(SidebarDataDto sidebarDataDto) {
                // The view receives the sidebar data before any null check, so it must accept
                // whatever the service emits.
                getView().showLessonAndSchoolData(sidebarDataDto);
                // The mail count request is made only when both the data and its school are
                // present; the school's int id is sent as a string, so 12 becomes "12".
                if (Helper.isNotEmpty(sidebarDataDto) && Helper.isNotEmpty(sidebarDataDto.getSchool())) {
                    int schoolId = sidebarDataDto.getSchool().getId();
                    getSchoolMailUnCheckNum(String.valueOf(schoolId));
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().refreshSidebarError();
            }
        });
    }

    public void getAppMessage(){
        lessonService.getAppMessage().subscribe(new BaseSubscriber<AppMessageBean>(getView()){
            @Override
            public void onNext(AppMessageBean appMessageBean) {
                getView().showAppMessage(appMessageBean);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view is given null, so showAppMessage has to handle a missing
                // message.
                getView().showAppMessage(null);
            }
        });
    }

    public void getSchoolMailUnCheckNum(String schoolId) {
        SchoolModuleFactory.provideSchoolService().getMailUnCheckNum(schoolId).subscribe(new BaseSubscriber<Integer>(getView()) {
            @Override
            public void onNext(Integer count) {
                getView().showSchoolMailUnCheckDot(count);
            }
        });
    }

    public void getPushNotifyDetail(int msgId){
        // The int message id is turned into a string for the service, so 7 becomes "7".
        lessonService.getPushNotifyDetail(msgId + "").subscribe(new BaseSubscriber<PushNotifyBean>(getView()) {
            @Override
            public void onNext(PushNotifyBean pushNotifyBean) {
                getView().handlerPushNotifyBean(pushNotifyBean);
            }
        });
    }

    public void upgradeClass(){
        lessonService.upgradeClass().subscribe(new BaseSubscriber<UpgradeClassBean>(getView()) {
            @Override
            public void onNext(UpgradeClassBean bean) {
                // An empty result is dropped, so upgradeClass on the view is only called with a
                // present bean.
                if (Helper.isNotEmpty(bean)) {
                    getView().upgradeClass(bean);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                LogUtils.aTag("jjf", "error");
            }
        });
    }

    public void deleteGrade(String gradeId, String classId){
        SkillModuleFactory.provideSkillService().deleteGrade(gradeId, classId).subscribe(new BaseSubscriber<Boolean>(getView()){
            @Override
            public void onNext(Boolean aBoolean) {
                // On success, refresh events for the student list and the group list are posted
                // before the success toast; the view itself is not called.
                EventBusTool.postEvent(new StudentListEvent());
                EventBusTool.postEvent(new GroupListEvent());
                CustomToast.showSuccessToast("撤回成功");
            }
        });
    }

    public void switchLastClassId(int classId){
        lessonService.switchLastClassId(classId + "").subscribe(new BaseSubscriber<Boolean>(getView()) {
            // The Boolean reply is ignored; only the request itself matters.
            @Override
            public void onNext(Boolean aBoolean) { }
        });
    }
}
