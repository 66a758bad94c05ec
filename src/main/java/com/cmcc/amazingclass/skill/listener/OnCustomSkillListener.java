/*
 * Single-method callback handing back one string for a custom skill.
 */
package com.cmcc.amazingclass.skill.listener;

public interface OnCustomSkillListener {
    void onCustomSkill(String string);
}
