package com.velradex.core.rx;

import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Reduces a reply to its outcome: true on success, whatever the payload; the error otherwise.
 */
public class BaseFuncBoolean<T extends BaseResp> implements Function<T, ObservableSource<Boolean>> {

    @Override
    public ObservableSource<Boolean> apply(T resp) {
        if (resp.code != BaseResp.CODE_SUCCESS) {
            return Observable.error(BaseFunc.toError(resp));
        }
        return Observable.just(true);
    }
}
