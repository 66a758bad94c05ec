/*
 * List contract that receives TeacherDakaListItem batches through separate refresh and add
 * callbacks, plus a completeNoData signal that carries no list.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.work.bean.TeacherDakaListItem;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherDakaList extends BaseView {

    void completeNoData();

    void refreshTeacherDakaList(List<TeacherDakaListItem> datas);

    void addTeacherDakaList(List<TeacherDakaListItem> datas);
}
