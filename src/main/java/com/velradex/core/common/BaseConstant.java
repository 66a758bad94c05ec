package com.velradex.core.common;

/**
 * Addresses and keys of the services the app talks to. All addresses lead to one local server,
 * named by the system property {@value #SERVER_PROPERTY} (default http://127.0.0.1:8080/), read
 * once when this class loads; the broker by {@value #BROKER_PROPERTY}.
 */
public class BaseConstant {

    public static final String SERVER_PROPERTY = "amazingclass.server";
    public static final String BROKER_PROPERTY = "amazingclass.broker";

    private static final String SERVER = slash(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080/"));

    /**
     * Base of the API. Not final: the h5 bridge points it at the address a page asks for, and
     * RetrofitFactory sends requests with the base_url header there if it is the API's server.
     */
    public static String BaseUrl = SERVER;

    public static final String ROOT_WEB_URL = SERVER + "web";
    public static final String ROOT_SHARE_URL = SERVER + "share/";
    public static final String ROOT_SHARE_URL_QQ = ROOT_SHARE_URL + "stuByCodeQQ?code=";
    public static final String RUL_SHARE_INVITE_TEACHER = ROOT_SHARE_URL + "inviteTeacher?";

    /**
     * Object storage: the same server, which takes uploads by PUT and hands them back by GET.
     */
    public static final String ENDPOINT = SERVER.substring(0, SERVER.length() - 1);
    public static final String BUCKET_NAME = "amazingclass";
    public static final String ACCESS_KEY_ID = "local";
    public static final String ACCESS_KEY_SECRET = "local";

    /**
     * MQTT broker; the local broker takes clients without user name and password.
     */
    public static final String BROKER_URL = System.getProperty(BROKER_PROPERTY, "tcp://127.0.0.1:1883");
    public static final String USER_NAME = null;
    public static final String PASS_WORD = null;

    public static final String BUGLY_APP_ID = "local";

    private static String slash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
