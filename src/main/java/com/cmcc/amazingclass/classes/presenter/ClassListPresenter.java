/*
 * Fetches, in one ClassListDto, the classes the user created and joined, and passes that dto
 * unchanged to the view's showClassList. Unlike the detail presenter, it shows no loading state
 * before the request, and the dto is not split or filtered here.
 */
package com.cmcc.amazingclass.classes.presenter;

import com.cmcc.amazingclass.classes.module.ClassesModuleFactory;
import com.cmcc.amazingclass.classes.module.ClassesService;
import com.cmcc.amazingclass.classes.presenter.view.IClassList;
import com.cmcc.amazingclass.common.bean.dto.ClassListDto;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ClassListPresenter extends BasePresenter<IClassList> {

    private ClassesService classesService = ClassesModuleFactory.provideClassesService();

    public void getClassList() {
        classesService.getCreateAndJoinClassList()
                .subscribe(new BaseSubscriber<ClassListDto>(getView()) {
                    @Override
                    public void onNext(ClassListDto classListDto) {
                        getView().showClassList(classListDto);
                    }
                });
    }
}
