/*
 * Single-method callback that passes one selected SkillBean to its implementer.
 */
package com.cmcc.amazingclass.skill.listener;

import com.cmcc.amazingclass.common.bean.SkillBean;

public interface OnSelectSkillListener {
    void onSelectSkill(SkillBean skillBean);
}
