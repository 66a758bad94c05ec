/*
 * Single-method callback passing a chosen integer skill value to its implementer.
 */
package com.cmcc.amazingclass.skill.listener;

public interface OnSkillValueListener {
    void onSelecValue(int value);
}
