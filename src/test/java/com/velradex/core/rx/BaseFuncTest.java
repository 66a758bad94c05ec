/*
 * Feeds hand-built BaseResp replies through BaseFunc and BaseFuncBoolean with Observable.just and
 * flatMap, then reads the outcome from RxJava's test observer. Code 200 yields the payload, or
 * true for the boolean variant; 401 becomes TokenException, 203 an UnbindException holding the
 * reply, and 500 a BaseException carrying the reply's code and message.
 */
package com.velradex.core.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velradex.core.common.TokenException;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** The reply rules every request rests on: success unwraps, each failure code becomes its error. */
public class BaseFuncTest {

    private static BaseResp<String> resp(int code, String message, String obj) {
        BaseResp<String> r = new BaseResp<>();
        r.code = code;
        r.message = message;
        r.obj = obj;
        return r;
    }

    /**
     * Takes the first error the test observer saw; if the stream emitted a value instead, get(0)
     * throws IndexOutOfBoundsException.
     */
    private static Throwable errorOf(BaseResp<String> r) {
        return Observable.just(r).flatMap(new BaseFunc<>()).test().errors().get(0);
    }

    @Test
    public void successUnwrapsPayloadAndBooleanReportsTrue() {
        Observable.just(resp(200, "ok", "payload")).flatMap(new BaseFunc<>()).test().assertValue("payload");
        // A null payload still gives true, so the boolean variant depends only on the code.
        Observable.just(resp(200, "ok", null)).flatMap(new BaseFuncBoolean<>()).test().assertValue(true);
    }

    @Test
    public void failureCodesBecomeTheirExceptions() {
        assertTrue(errorOf(resp(401, "expired", null)) instanceof TokenException);
        BaseResp<String> unbound = resp(203, "unbound", "openId");
        Throwable e = errorOf(unbound);
        assertTrue(e instanceof UnbindException);
        // The very reply object, not an equal copy, must reach the exception.
        assertSame(unbound, ((UnbindException) e).baseResp);
        BaseException plain = (BaseException) errorOf(resp(500, "server says no", null));
        assertEquals(500, plain.code);
        assertEquals("server says no", plain.message);
        assertTrue(Observable.just(resp(500, "no", null)).flatMap(new BaseFuncBoolean<>()).test().errors().get(0)
                instanceof BaseException);
    }

    @Test
    public void tokenExpiryReachesTheAppHandler() {
        AtomicInteger calls = new AtomicInteger();
        // The counter is set as the handler on the instance getInstance returns, so the
        // subscriber's error path can be counted.
        TokenException.getInstance().setTokenExpire(calls::incrementAndGet);
        Observable.just(resp(401, "expired", null)).flatMap(new BaseFunc<>())
                .subscribe(new BaseSubscriber<String>(null) {
                    @Override
                    public void onNext(String s) {
                    }
                });
        assertEquals(1, calls.get());
    }
}
