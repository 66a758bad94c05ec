package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A score property a skill can belong to.
 */
public class SkillPropertyBean implements Serializable {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name, as a picker shows it and finds the current one by it (BasePickDialog). */
    @Override
    public String toString() {
        return name;
    }
}
