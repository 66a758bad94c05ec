package com.velradex.core.data.net;

import com.blankj.utilcode.util.SPUtils;
import com.velradex.core.common.BaseConstant;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the API at BaseConstant.BaseUrl (JSON by Gson, calls as RxJava2 Observables).
 * A request with the header {@code base_url} goes to the current BaseConstant.BaseUrl instead,
 * which the h5 bridge sets, when that is on the API's own server (else it is refused). A request
 * that carries no token of its own (a JSON body) gets the logged-in user's token and userId as
 * query parameters.
 */
public class RetrofitFactory {

    private static final String HEADER_BASE_URL = "base_url";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_USER_ID = "key_user_id";

    private static volatile RetrofitFactory sInstance;

    private final Retrofit retrofit;
    private final HttpUrl baseUrl;

    private RetrofitFactory() {
        baseUrl = HttpUrl.get(BaseConstant.BaseUrl);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new BaseUrlInterceptor())
                .addInterceptor(new TokenInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static RetrofitFactory getInstance() {
        if (sInstance == null) {
            synchronized (RetrofitFactory.class) {
                if (sInstance == null) {
                    sInstance = new RetrofitFactory();
                }
            }
        }
        return sInstance;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * Moves a request marked with the base_url header from the API base to BaseConstant.BaseUrl,
     * keeping its path below the base and its query. The h5 bridge sets that base from a page, so
     * a base on another server (scheme, host or port not the API's) is refused with an
     * IOException and nothing is sent; one that is no URL leaves the request at the API base.
     */
    private class BaseUrlInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.header(HEADER_BASE_URL) == null) {
                return chain.proceed(request);
            }
            Request.Builder builder = request.newBuilder().removeHeader(HEADER_BASE_URL);
            HttpUrl target = HttpUrl.parse(BaseConstant.BaseUrl);
            if (target != null) {
                if (!target.scheme().equals(baseUrl.scheme()) || !target.host().equals(baseUrl.host()) || target.port() != baseUrl.port()) {
                    throw new IOException("Not the app's server: " + target.host());
                }
                HttpUrl url = request.url();
                String path = url.encodedPath();
                String basePath = baseUrl.encodedPath();
                String relative = path.startsWith(basePath) ? path.substring(basePath.length()) : path.substring(1);
                HttpUrl.Builder urlBuilder = target.newBuilder().encodedQuery(url.encodedQuery());
                if (!relative.isEmpty()) {
                    urlBuilder.addEncodedPathSegments(relative);
                }
                builder.url(urlBuilder.build());
            }
            return chain.proceed(builder.build());
        }
    }

    private static class TokenInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String token = SPUtils.getInstance().getString(KEY_TOKEN, "");
            if (token.isEmpty() || hasToken(request)) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder()
                    .addQueryParameter("token", token)
                    .addQueryParameter("userId", SPUtils.getInstance().getString(KEY_USER_ID, ""))
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        }

        private boolean hasToken(Request request) {
            if (request.url().queryParameter("token") != null) {
                return true;
            }
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    if ("token".equals(form.name(i))) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
