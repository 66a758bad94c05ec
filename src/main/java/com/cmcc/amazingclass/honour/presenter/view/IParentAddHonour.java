/*
 * Contract for adding an honour: it shows student data, supplies its photo list and is told when
 * the add completes.
 */
package com.cmcc.amazingclass.honour.presenter.view;

import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IParentAddHonour  extends BaseView {

    void addFinish();

    void showStudentData(ChildScoreDataBean bean);

    List<String> getPhotoList();
}
