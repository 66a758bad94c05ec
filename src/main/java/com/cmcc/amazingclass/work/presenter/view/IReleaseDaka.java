/*
 * Form contract with IAddWork's content, photo, voice, class and student getters, class-list
 * display and finishAty, without extending it. It adds a chosen ChooseDakaModalBean, an int
 * bonus-point value, a title string, and a webUrl callback that receives a HelpBean.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.user.bean.HelpBean;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;
import com.cmcc.amazingclass.work.bean.ChooseDakaModalBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IReleaseDaka extends BaseView {

    String getContent();

    List<String> getPhotos();

    String getVoice();

    String getVoiceSecond();

    List<ChooseClassStuBean> getReleaseClassStus();

    List<UserClassBean> getReleaseClassList();

    void showClassList(List<UserClassBean> datas);

    void finishAty();

    ChooseDakaModalBean getDakaModelBean();

    void webUrl(HelpBean bean);

    int getIsBonusPoint();

    String getTitleString();
}
