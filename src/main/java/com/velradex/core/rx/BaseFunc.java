package com.velradex.core.rx;

import com.velradex.core.common.TokenException;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Unwraps a reply into its payload. A success without payload fails as RxJava fails a null item
 * (NullPointerException), which callers such as StartBindChildPresenter read as "none".
 */
public class BaseFunc<T> implements Function<BaseResp<T>, ObservableSource<T>> {

    @Override
    public ObservableSource<T> apply(BaseResp<T> resp) {
        if (resp.code != BaseResp.CODE_SUCCESS) {
            return Observable.error(toError(resp));
        }
        if (resp.obj == null) {
            return Observable.error(new NullPointerException("The reply has no payload"));
        }
        return Observable.just(resp.obj);
    }

    /**
     * The error for a reply whose code is not success.
     */
    static Throwable toError(BaseResp resp) {
        if (resp.code == BaseResp.CODE_TOKEN_EXPIRE) {
            return new TokenException(resp.code, resp.message);
        }
        if (resp.code > BaseResp.CODE_SUCCESS && resp.code < 300) {
            return new UnbindException(resp);
        }
        return new BaseException(resp.code, resp.message);
    }
}
