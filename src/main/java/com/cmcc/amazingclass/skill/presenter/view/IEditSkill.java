/*
 * View contract for editing an existing skill. Unlike the create form, it identifies the skill by
 * id, returns the skill value as an int rather than a String, and has no class, subject or sync
 * getters. Its callbacks match creation: skill groups, property lists, error and finish.
 */
package com.cmcc.amazingclass.skill.presenter.view;

import com.cmcc.amazingclass.common.bean.SkillPropertyBean;
import com.cmcc.amazingclass.skill.bean.StuSkillModelBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

public interface IEditSkill extends BaseView {
    /**
     *
     subjectSkillId:编辑技能id  modelProperty:技能模型属性 值
     modleValueId：技能模型属性组id moduleId：技能模型id
     sytemmodelId: 系统技能模型id skillTagIds:技能标签ids
     * @return
     */
    String getSkillId();
    String getSkillTagIds();
    int getSkillModelGroupId();
    int getSkillValue();
    String getSkillIcon();
    String getSkillName();
    String getSkillPro();
    void error();
    void showSkillGroup(List<StuSkillModelBean> bean);
    void showSkillProperty(List<SkillPropertyBean> bean);
    void finishAty();

    }
