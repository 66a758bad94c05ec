/*
 * Callback set for edit actions: one receives a SkillBean, the others add or delete.
 */
package com.cmcc.amazingclass.skill.listener;

import com.cmcc.amazingclass.common.bean.SkillBean;

/**
 * 处理ItemChildViewClick
 */

public interface OnEditSkillListener {
    void onItemClick(SkillBean listBeanX);
    void onItemAdd();
    void onItemDelete();
}
