/*
 * Shows the system icon list offered as student avatars; SelectStudentHeadPresenter calls it only
 * with a non-empty list.
 */
package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.skill.bean.SkillIconBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface ISelectStudentHead extends BaseView {

    void showIconList(List<SkillIconBean> list);
}
