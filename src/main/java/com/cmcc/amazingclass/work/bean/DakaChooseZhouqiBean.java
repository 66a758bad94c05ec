/*
 * Wraps one zhouqi value. toString appends 天, so "7" displays as "7天".
 */
package com.cmcc.amazingclass.work.bean;

public class DakaChooseZhouqiBean {
    public String zhouqi;

    public DakaChooseZhouqiBean(String zhouqi) {
        this.zhouqi = zhouqi;
    }

    @Override
    public String toString() {
        return zhouqi + "天";
    }
}
