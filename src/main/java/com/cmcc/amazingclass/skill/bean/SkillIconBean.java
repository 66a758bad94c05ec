package com.cmcc.amazingclass.skill.bean;

/**
 * A system icon a skill or student can use.
 */
public class SkillIconBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
