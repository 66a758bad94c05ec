/*
 * Builds request parameter maps: one describes the app and device for login requests, and the
 * other carries the cached user id and token for requests made after login.
 */
package com.cmcc.amazingclass.login.utils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.cmcc.amazingclass.common.App;
import com.velradex.core.data.ParmsMap;

import java.util.Map;

public class ParmsUtils {

    public static Map<String, String> getLoginParms() {
        Map<String, String> data = new ParmsMap();
        data.put("appVersion", AppUtils.getAppVersionName());
        data.put("modelType", DeviceUtils.getModel());
        data.put("osType", "android");
        data.put("osVersion", DeviceUtils.getSDKVersionName());
        // The push id is read through the JPush registration call using the application context.
        data.put("pushId", JPushInterface.getRegistrationID(App.getInstance()));
        return data;
    }

    public static Map<String, String> getLoggedParms() {
        // Both values come from UserCacheUtils and are empty strings when nothing has been cached.
        String token = UserCacheUtils.getToken();
        String userId = UserCacheUtils.getUserId();
        Map<String, String> data = new ParmsMap();
        data.put("userId", userId);
        data.put("token", token);
        return data;
    }
}
