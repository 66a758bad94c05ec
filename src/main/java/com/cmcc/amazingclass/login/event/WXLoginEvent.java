package com.cmcc.amazingclass.login.event;

/**
 * Posted when WeChat answers a login request; code is the authorization code to log in with.
 */
public class WXLoginEvent {
    private String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
