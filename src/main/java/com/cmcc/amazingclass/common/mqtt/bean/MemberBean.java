/*
 * Message body read from the broker's JSON; only extra.status is mapped, and any other keys are
 * ignored.
 */
package com.cmcc.amazingclass.common.mqtt.bean;

import com.google.gson.Gson;

/**
 * A "push" message from the broker; extra.status says what changed.
 */
public class MemberBean {
    private ExtraBean extra;

    /**
     * Builds a new Gson per call; a body without extra gives a null getExtra and a missing status
     * reads as 0, so check extra before reading it.
     */
    public static MemberBean objectFromData(String str) {
        return new Gson().fromJson(str, MemberBean.class);
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public static class ExtraBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
