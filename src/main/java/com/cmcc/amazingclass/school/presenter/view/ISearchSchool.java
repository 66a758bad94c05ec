/*
 * View contract that displays a list of school data beans and asks nothing of the screen.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISearchSchool extends BaseView {
    void showSchoolList(List<SchoolDataBean> data);
}
