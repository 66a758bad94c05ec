/*
 * Two int constants that mark where an icon comes from: 1 for local and 2 for server.
 */
package com.cmcc.amazingclass.common.enums;

public class IconType {
    //本地icon
    public static final int LOCAL = 1;

    //服务器icon
    public static final int SERVER = 2;
}
