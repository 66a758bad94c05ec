/*
 * View contract for picking classes. The view supplies the school id, and showClasses and
 * addClasses each take their own ClassListBean list.
 */
package com.cmcc.amazingclass.classes.presenter.view;

import com.cmcc.amazingclass.classes.bean.ClassListBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IClassesSelect extends BaseView {
    void showClasses(List<ClassListBean> classBean);

    String getSchoolId();

    void addClasses(List<ClassListBean> classListBeen);
}
