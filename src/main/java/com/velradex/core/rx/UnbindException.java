package com.velradex.core.rx;

import com.velradex.core.data.protocol.BaseResp;

/**
 * A refusal that carries data (a 2xx code other than 200), e.g. a WeChat account with no phone
 * bound, or the per-field errors of a student form. The caller reads the whole reply.
 */
public class UnbindException extends BaseException {

    public BaseResp baseResp;

    public UnbindException(BaseResp baseResp) {
        super(baseResp.code, baseResp.message);
        this.baseResp = baseResp;
    }
}
