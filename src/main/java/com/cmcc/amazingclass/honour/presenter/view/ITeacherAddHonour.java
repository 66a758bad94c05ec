/*
 * Add-honour view that receives medal choices, supplies its photo list, and is passed an integer
 * id when the add finishes.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherAddHonour extends BaseView {

    void getMedalList(List<MedalDialogItemBean> medalList);

    void addFinish(int honourId);

    List<String> getPhotoList();
}
