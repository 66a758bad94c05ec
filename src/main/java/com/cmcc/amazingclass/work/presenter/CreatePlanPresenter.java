/*
 * Plan variant of AddWorkPresenter: its class list is filtered by the view's subject id, and
 * releaseWork requests carry that subject id and type 1.
 */
package com.cmcc.amazingclass.work.presenter;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.work.presenter.view.ICreatePlan;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;
import java.util.Map;

public class CreatePlanPresenter extends AddWorkPresenter<ICreatePlan> {

    @Override
    public void getSubjectClassList() {
        getView().showLoading();
        ClassesModuleFactory.provideClassesService().getUserClassListBySubjectId(getView().getSubjectId())
                .subscribe(new BaseSubscriber<List<UserClassBean>>(getView()) {
                    @Override
                    public void onNext(List<UserClassBean> userClassBeanList) {
                        CreatePlanPresenter.this.getView().showClassList(userClassBeanList);
                    }
                });
    }

    @Override
    protected void putResParms(Map<String, String> parms) {
        // Both keys go in before releaseWork's common fields. The subject id is read again from
        // the view at publish time.
        parms.put("subjectId", getView().getSubjectId());
        parms.put("type", String.valueOf(1));
    }
}
