/*
 * List contract that receives WorkBean lists through a show callback and a separate add callback,
 * with no input getters.
 */
package com.cmcc.amazingclass.work.presenter.view;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ITeacherTranscriptList extends BaseView {

    void showTranscripList(List<WorkBean> datas);
    void addTranscripList(List<WorkBean> datas);
}
