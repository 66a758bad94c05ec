package com.velradex.core.common;

import com.velradex.core.rx.BaseException;

/**
 * Thrown for a reply with the token-expired code. The app registers its handler once on the
 * shared instance; BaseSubscriber calls it when this error arrives.
 */
public class TokenException extends BaseException {

    private static final TokenException INSTANCE = new TokenException(0, null);

    private static ITokenExpire sTokenExpire;

    public TokenException(int code, String message) {
        super(code, message);
    }

    public static TokenException getInstance() {
        return INSTANCE;
    }

    public void setTokenExpire(ITokenExpire tokenExpire) {
        sTokenExpire = tokenExpire;
    }

    public void onTokenExpire() {
        if (sTokenExpire != null) {
            sTokenExpire.onExpireHandler();
        }
    }
}
