/*
 * Contract for sending a GET or POST to a URL with string parameters, returning the response as an
 * Observable.
 */
package com.cmcc.amazingclass.common.module;

import io.reactivex.Observable;

import java.util.Map;

public interface moduleNetworkService {

    Observable<Object> getNetworkResult(String url,Map<String, String> params);
    Observable<Object> postNetworkResult(String url,Map<String, String> params);

}
