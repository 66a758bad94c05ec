/*
 * Submits the feedback content and contact account from the view through
 * UserService.getLessonList, then shows a success message and closes the screen.
 */
package com.cmcc.amazingclass.user.presenter;

import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IProposal;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

public class ProposalPresenter extends BasePresenter<IProposal> {

    private UserService userService = UserModuleFactory.provideUserService();

    public void submitProposal() {
        getView().showLoading();

        // Content and account are read at submit time and passed in that order, becoming the
        // advice and account fields of the request.
        userService.getLessonList(getView().getContent(),getView().getAccount())
                .subscribe(new BaseSubscriber<Boolean>(getView()) {

                    @Override
                    public void onNext(Boolean pro) {
                        getView().showMessage("提交成功");
                        getView().finishAty();
                    }
                });
    }

}
