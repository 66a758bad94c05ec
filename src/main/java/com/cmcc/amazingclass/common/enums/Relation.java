package com.cmcc.amazingclass.common.enums;

/**
 * A parent's relation to the child, offered on a wheel in this order; the name is what is sent
 * when the child is bound.
 */
public enum Relation {
    妈妈("妈妈"),
    爸爸("爸爸"),
    爷爷("爷爷"),
    奶奶("奶奶"),
    外公("外公"),
    外婆("外婆"),
    其他("其他");

    private final String name;

    Relation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
