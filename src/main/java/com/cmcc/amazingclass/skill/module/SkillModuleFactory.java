/*
 * Supplies SkillService callers with a new SkillRepository on every call.
 */
package com.cmcc.amazingclass.skill.module;

public class SkillModuleFactory {
    public static SkillService provideSkillService() {
        return new SkillRepository();
    }
}
