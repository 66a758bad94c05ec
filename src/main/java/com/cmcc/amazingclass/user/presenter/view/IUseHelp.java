/*
 * View contract for the help screen: it reports the user's identity as an int and receives banner
 * and help lists to display.
 */
package com.cmcc.amazingclass.user.presenter.view;

import com.cmcc.amazingclass.user.bean.BannerBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IUseHelp extends BaseView {

    int getIdentity();

    void showBanners(List<BannerBean> dataBeans);

    void showHelpList(List<HelpBean> helpList);
}
