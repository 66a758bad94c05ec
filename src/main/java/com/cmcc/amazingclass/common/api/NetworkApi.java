/*
 * Declares two Retrofit calls that each take their endpoint URL per call, send the map as query
 * parameters even on POST, and return an RxJava Observable of a generic BaseResp.
 */
package com.cmcc.amazingclass.common.api;

import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求API的封装
 */
public interface NetworkApi {

    String URL_CHANGE = "base_url:requestType";

    @GET
    @Headers(URL_CHANGE)
    Observable<BaseResp<Object>> getRequest(@Url String url, @QueryMap Map<String, String> parames);

    @Headers(URL_CHANGE)
    @POST
    Observable<BaseResp<Object>> postRequest(@Url String url, @QueryMap Map<String, String> parames);
}
