/*
 * Binds a skill service from SkillModuleFactory to the current-skill view, but defines no request
 * methods of its own.
 */
package com.cmcc.amazingclass.skill.presenter;

import com.cmcc.amazingclass.skill.module.SkillModuleFactory;
import com.cmcc.amazingclass.skill.module.SkillService;
import com.cmcc.amazingclass.skill.presenter.view.ICurrentSkill;
import com.velradex.core.presenter.BasePresenter;

public class CurrentSkillPresenter extends BasePresenter<ICurrentSkill> {

    private SkillService skillService;

    public CurrentSkillPresenter() {
        this.skillService = SkillModuleFactory.provideSkillService();
    }
}
