package com.cmcc.amazingclass.album.enums;

/**
 * Who can see a class album post; code is the value sent as "visible".
 */
public enum AlbumVisible {
    ALL_PARENTS_AND_TEACHER(1, "全班家长和老师可见"),
    ALL_PARENTS(2, "全班家长可见"),
    ONLY_ONESELF(3, "仅自己可见");

    private final int code;
    private final String name;

    AlbumVisible(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
