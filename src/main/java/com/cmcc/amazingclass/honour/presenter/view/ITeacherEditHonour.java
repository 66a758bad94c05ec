/*
 * Edit-honour view that receives medal choices through getMedalList, supplies its photo list and
 * is told when editing finishes.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherEditHonour extends BaseView {

    void getMedalList(List<MedalDialogItemBean> medalList);

    void editHonourFinsh();

    List<String> getPhotoList();
}
