/*
 * Data holder pairing an iconUrl with a suffix, returned by getSystemIcon.
 */
package com.cmcc.amazingclass.classes.bean;

public class ClassSystemHeadBean {
    public String iconUrl;
    public String suffix;
}
