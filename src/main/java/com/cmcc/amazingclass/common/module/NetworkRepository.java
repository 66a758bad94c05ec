/*
 * Sends generic GET and POST requests to a given URL through the Retrofit NetworkApi, adding the
 * logged-in parameters from ParmsUtils to each call. Both methods pass the Retrofit observable
 * through ObservableHelp.excute and then flatMap it with BaseFunc.
 */
package com.cmcc.amazingclass.common.module;

import com.cmcc.amazingclass.common.api.NetworkApi;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.Map;

public class NetworkRepository implements moduleNetworkService {



    @Override
    public Observable<Object> getNetworkResult(String url,Map<String, String> params) {

        // Caller params are merged after the logged-in ones, so a caller key overrides a logged-in
        // key of the same name: {a=1} plus {a=2, b=3} sends {a=2, b=3}. Null params send only the
        // logged-in set.
        final Map<String, String> parms = ParmsUtils.getLoggedParms();
        if (params!=null){
            parms.putAll(params);
        }

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(NetworkApi.class).getRequest(url, parms))
                .flatMap(new BaseFunc());
    }

    @Override
    public Observable<Object> postNetworkResult(String url, Map<String, String> params) {

        // Same merge rule as the GET path: caller keys win, and null adds nothing.
        final Map<String, String> parms = ParmsUtils.getLoggedParms();
        if (params!=null){
            parms.putAll(params);
        }
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(NetworkApi.class).postRequest(url, parms))
                .flatMap(new BaseFunc());
    }
}
