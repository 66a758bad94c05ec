/*
 * View contract that displays a list of ChooseDakaModalBean entries to pick from and receives a
 * HelpBean through webUrl.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReleaseDakaChoose extends BaseView {

    void showDakaModels(List<ChooseDakaModalBean> datas);

    void webUrl(HelpBean bean);
}
