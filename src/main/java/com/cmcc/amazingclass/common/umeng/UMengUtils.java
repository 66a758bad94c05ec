/*
 * Reports a named analytics event to MobclickAgent, using the App instance as its context.
 */
package com.cmcc.amazingclass.common.umeng;

import com.cmcc.amazingclass.common.App;
import com.umeng.analytics.MobclickAgent;

public class UMengUtils {

    public static void onEvent(String key){
        MobclickAgent.onEvent(App.getInstance(),key);
    }
}
