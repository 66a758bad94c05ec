/*
 * Notification variant of AddWorkPresenter. It lists all of the user's classes instead of
 * filtering them by subject, and marks published items with type 2. It can also load the notify
 * models for the view. Publishing itself goes through the inherited releaseWork.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;
import com.cmcc.amazingclass.work.presenter.view.ICreateNotify;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class CreateNotifyPresenter extends AddWorkPresenter<ICreateNotify> {

    @Override
    public void getSubjectClassList() {
        getView().showLoading();
        ClassesModuleFactory.provideClassesService().getUserClassList()
                .subscribe(new BaseSubscriber<List<UserClassBean>>(getView()) {
                    @Override
                    public void onNext(List<UserClassBean> userClassBeanList) {
                        CreateNotifyPresenter.this.getView().showClassList(userClassBeanList);
                    }
                });
    }

    @Override
    protected void putResParms(Map<String, String> parms) {
        // Runs before releaseWork adds its common fields. Only type is added here, with no
        // subjectId.
        parms.put("type", String.valueOf(2));
    }

    public void getNotifyModels() {
        // No loading indicator is shown, and the list is passed to the view as it arrives, even
        // when empty.
        ClassesModuleFactory.provideClassesService().getNotifyModels()
                .subscribe(new BaseSubscriber<List<ChooseNotifyModelBean>>(getView()) {
                    @Override
                    public void onNext(List<ChooseNotifyModelBean> chooseNotifyModelBeanList) {
                        CreateNotifyPresenter.this.getView().showNotifyModels(chooseNotifyModelBeanList);
                    }
                });
    }
}
