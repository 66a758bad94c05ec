package com.velradex.core.common;

/**
 * What the app does when the server says the token has expired.
 */
public interface ITokenExpire {
    void onExpireHandler();
}
