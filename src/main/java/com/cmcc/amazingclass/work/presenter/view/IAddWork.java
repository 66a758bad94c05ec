/*
 * View contract for a form that composes and releases work. Its getters hand the caller text,
 * photo paths, voice data, target classes and students, and two int option values; showClassList
 * and finishAty push results back.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IAddWork extends BaseView {

    String getContent();

    List<String> getPhotos();

    String getVoice();

    String getVoiceSecond();

    List<ChooseClassStuBean> getReleaseClassStus();

    int getWorkParentVisible();

    int getFeedBack();

    List<UserClassBean> getReleaseClassList();

    void showClassList(List<UserClassBean> datas);

    void finishAty();
}
