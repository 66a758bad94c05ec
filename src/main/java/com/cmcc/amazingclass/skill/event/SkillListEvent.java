/*
 * Field-less event: posting it signals by its type alone.
 */
package com.cmcc.amazingclass.skill.event;

public class SkillListEvent {
}
