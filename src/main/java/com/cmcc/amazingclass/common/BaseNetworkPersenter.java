/*
 * Answers network calls made from the h5 page through a dsbridge CompletionHandler, with one
 * method for GET and one for POST. Each method stores the given base URL in a static field, asks
 * the network service for an observable and subscribes to it. A result is wrapped as JSON with
 * code 200 and obj. An error is wrapped as JSON with code and message when it is a BaseException,
 * and otherwise with message only. Each JSON string is passed to handler.complete.
 */
package com.cmcc.amazingclass.common;

import android.util.Log;

import com.cmcc.amazingclass.common.module.NetworkModuleFactory;
import com.cmcc.amazingclass.common.module.moduleNetworkService;
import com.cmcc.amazingclass.common.ui.INetwork;
import com.cmcc.amazingclass.common.utils.Helper;
import com.google.gson.Gson;
import com.velradex.core.common.BaseConstant;
import com.velradex.core.presenter.BasePresenter;
import com.velradex.core.rx.BaseException;
import com.velradex.core.rx.BaseSubscriber;

import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

/**
 * description: 处理h5网络请求
 */
public class BaseNetworkPersenter extends BasePresenter<INetwork> {

    /**
     * Set once by the constructor from the factory and shared by both request methods.
     */
    private moduleNetworkService networkService;

    public BaseNetworkPersenter() {
        networkService = NetworkModuleFactory.providenetworkService();
    }

    /**
     * get网络请求
     */
    public void getRequest(final CompletionHandler handler, String baseUrl, String path, Map<String, String> param) {
        // BaseConstant.BaseUrl is static, so this value stays set for every later request until
        // another call overwrites it.
        BaseConstant.BaseUrl = baseUrl;
        networkService.getNetworkResult(path, param)
                .subscribe(new BaseSubscriber<Object>(null) {
                    @Override
                    public void onNext(Object object) {
                        // Empty results are not logged, but the h5 side gets a reply for them too.
                        if (Helper.isNotEmpty(object)) {
                            Log.d("jjf", "GET服务器返回==" + object.toString());
                        }
                        success(handler, object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs before the h5 side gets its
                        // error reply.
                        super.onError(e);
                        try {
                            // Only BaseException carries code and message. Any other error type
                            // fails the cast and is answered with its message only.
                            BaseException ex = (BaseException) e;
                            error(ex,handler);
                        } catch (Exception ignored) {
                            error(e, handler);
                        }
                    }
                });
    }

    /**
     * post网络请求
     */
    public void postRequest(final CompletionHandler handler, String baseUrl, String path, Map<String, String> param) {
        BaseConstant.BaseUrl = baseUrl;
        networkService.postNetworkResult(path, param)
                .subscribe(new BaseSubscriber<Object>(null) {
                    @Override
                    public void onNext(Object object) {
                        if (Helper.isNotEmpty(object)) {
                            Log.d("jjf", "POST服务器返回==" + object.toString());
                        }
                        success(handler, object);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        try {
                            // Uses the same cast-and-fallback as the GET branch, so both methods
                            // reply to h5 in the same formats.
                            BaseException ex = (BaseException) e;
                            error(ex,handler);
                        } catch (Exception ignored) {
                            error(e, handler);
                        }
                    }
                });
    }

    /**
     * A map holding the result becomes JSON with the result nested under obj. For example, a
     * result {"a":1} gives {"code":200,"obj":{"a":1}}.
     */
    private void success(final CompletionHandler handler, Object object) {
        Map map = new HashMap();
        map.put("code", 200);
        map.put("obj", object);
        String json = new Gson().toJson(map);
        Log.d("jjf", "返回给h5==" + json);
        // The reply goes back to the h5 callback as a JSON string, not as an object.
        handler.complete(json);
    }

    /**
     * The reply copies code and message from the exception. For example, code 500 and message
     * "fail" give {"code":500,"message":"fail"}.
     */
    private void error(BaseException ex, final CompletionHandler handler) {
        Map map = new HashMap();
        map.put("code",ex.code);
        map.put("message",ex.message);
        String json = new Gson().toJson(map);
        Log.d("jjf", "返回给h5==" + json);
        handler.complete(json);
    }

    /**
     * Error JSON for errors that are not BaseException: message only, no code. A reply without
     * payload (BaseFunc's NullPointerException) is no error: it is answered as success without
     * obj, {"code":200}.
     */
    private void error(Throwable e, final CompletionHandler handler) {
        if (e instanceof NullPointerException) {
            success(handler, null);
            return;
        }
        Map map = new HashMap();
        // If the message is null, Gson leaves the key out, so the h5 side receives {}.
        map.put("message", e.getMessage());
        String json = new Gson().toJson(map);
        Log.d("jjf", "返回给h5==" + json);
        handler.complete(json);
    }
}
