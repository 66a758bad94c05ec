/*
 * Supplies lesson and skill ids for deleting a skill; finishAty closes the screen.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface IDeleteSkill extends BaseView {

    String getLessonId();
    String getSkillId();
    void finishAty();
}
