/*
 * View contract with separate show and add methods for school lists, so first and later loads can
 * be handled apart.
 */
package com.cmcc.amazingclass.school.presenter.view;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface INearbySchool extends BaseView {
    void showSchoolList(List<SchoolDataBean> data);

    void addSchoolList(List<SchoolDataBean> data);
}
