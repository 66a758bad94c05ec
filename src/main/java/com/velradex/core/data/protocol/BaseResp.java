package com.velradex.core.data.protocol;

/**
 * The JSON envelope of every server reply: {"code":200,"message":"...","obj":...}.
 * code 200 is success and obj holds the payload. BaseFunc/BaseFuncBoolean read the other codes:
 * CODE_TOKEN_EXPIRE ends the session, any other 2xx is a refusal whose obj the caller reads
 * (UnbindException), and the rest is a plain error whose message is shown (BaseException).
 * A success whose obj is null gives BaseFunc callers no value, only completion.
 */
public class BaseResp<T> {

    public static final int CODE_SUCCESS = 200;
    /**
     * Token no longer valid: the user must log in again.
     */
    public static final int CODE_TOKEN_EXPIRE = 401;

    public int code;
    public String message;
    public T obj;

    public T getData() {
        return obj;
    }
}
