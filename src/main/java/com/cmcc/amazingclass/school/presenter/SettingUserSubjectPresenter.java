/*
 * Lets a user pick their subject from the school's subject list. getSchoolSubjectList shows
 * loading and hands the list for the view's school id to the view. editSubject saves the choice
 * through the user service rather than SchoolService.
 */
package com.cmcc.amazingclass.school.presenter;

import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.school.module.SchoolModuleFactory;
import com.cmcc.amazingclass.school.module.SchoolService;
import com.cmcc.amazingclass.school.presenter.view.ISettingUserSubject;
import com.cmcc.amazingclass.user.event.UserDataEvent;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class SettingUserSubjectPresenter extends BasePresenter<ISettingUserSubject> {

    private SchoolService schoolService = SchoolModuleFactory.provideSchoolService();

    public void getSchoolSubjectList() {
        getView().showLoading();
        schoolService.getSchoolSubjectList(getView().getSchoolId())
                .subscribe(new BaseSubscriber<List<SubjectBean>>(getView()) {
                    @Override
                    public void onNext(List<SubjectBean> subjectBeanList) {
                        getView().showSubjectList(subjectBeanList);
                    }
                });
    }

    public void editSubject(String id) {
        // On success the screen is closed and a success message shown, then the returned UserBean
        // is cached and a UserDataEvent posted. Caching comes first, so a listener that reads the
        // cache on that event finds the updated user. No showLoading precedes this request.
        UserModuleFactory.provideUserService().editSubject(id)
                .subscribe(new BaseSubscriber<UserBean>(getView()) {
                    @Override
                    public void onNext(UserBean userBean) {
                        getView().finishAty();
                        getView().showMessage("修改学科成功");
                        UserCacheUtils.cacheUserData(userBean);
                        EventBusTool.postEvent(new UserDataEvent());
                    }
                });
    }

}
