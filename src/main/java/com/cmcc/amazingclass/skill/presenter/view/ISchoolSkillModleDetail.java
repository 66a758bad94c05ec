/*
 * Single-callback view that receives one SchoolModleDetailBean to display and supplies no ids.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SchoolModleDetailBean;
import com.velradex.core.presenter.view.BaseView;

public interface ISchoolSkillModleDetail extends BaseView {
    void showModleData(SchoolModleDetailBean bean);
}
