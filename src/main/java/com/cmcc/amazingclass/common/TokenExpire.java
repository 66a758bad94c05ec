/*
 * Callback registered with TokenException that responds to an expired login token by calling
 * TokenUtils.tokenLoseEfficacy.
 */
package com.cmcc.amazingclass.common;

import com.cmcc.amazingclass.login.utils.TokenUtils;
import com.velradex.core.common.ITokenExpire;

public class TokenExpire implements ITokenExpire {
    @Override
    public void onExpireHandler() {
        TokenUtils.tokenLoseEfficacy();
    }
}
