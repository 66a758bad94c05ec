/*
 * Single-method callback passing a chosen icon URL string to its implementer.
 */
package com.cmcc.amazingclass.skill.listener;

public interface OnSkillIconListener {
    void onSelectIcon(String iconUrl);
}
