/*
 * Loads the help screen's banners and help articles, filtering both by the user identity the view
 * reports. The integer identity is converted to a string and sent as the type parameter, and
 * results go straight to the view.
 */
package com.cmcc.amazingclass.user.presenter;

import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.user.module.UserModuleFactory;
import com.cmcc.amazingclass.user.module.UserService;
import com.cmcc.amazingclass.user.presenter.view.IUseHelp;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseSubscriber;

import java.util.List;

public class UseHelpPresenter extends BasePresenter<IUseHelp> {

    private UserService userService = UserModuleFactory.provideUserService();

    public void getHelpBanner(){
        int identity = getView().getIdentity();

        // Neither this request nor the help-list request shows a loading indicator.
        userService.getHelpBanner(String.valueOf(identity))
                .subscribe(new BaseSubscriber<List<BannerBean>>(getView()) {
                    @Override
                    public void onNext(List<BannerBean> bannerBeans) {
                        getView().showBanners(bannerBeans);
                    }
                });
    }

    public void getHelpList(String title){
        int identity = getView().getIdentity();

        // title is forwarded as given, together with the same identity-based type used for the
        // banners.
        userService.getHelpList(title,String.valueOf(identity))
                .subscribe(new BaseSubscriber<List<HelpBean>>(getView()) {
                    @Override
                    public void onNext(List<HelpBean> helpBeans) {
                        getView().showHelpList(helpBeans);
                    }
                });
    }
}
