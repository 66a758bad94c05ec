/*
 * Receives the list of skill icons to display and supplies no parameters itself.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISkillIconList extends BaseView {

    void showSkillIconList(List<SkillIconBean> list);


}
