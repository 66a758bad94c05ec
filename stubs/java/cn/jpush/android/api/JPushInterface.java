/* Stand-in for JPush (cn.jpush.android.api.JPushInterface), a push service that can't be had here, written from this
   app's calls. init() gives the install a registration id (made once, kept in the app's preferences) and announces
   it with an ACTION_REGISTRATION_ID broadcast to the app's own receiver; notification styles are kept by builder
   id. No messages arrive by themselves: the app's JPushReceiver is driven by broadcasts with these actions and the
   message JSON in EXTRA_EXTRA, as the push service would send them. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "push_stand_in", KEY_ID = "registration_id";
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static boolean debug;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        Context app = context.getApplicationContext();
        boolean fresh = !prefs(app).contains(KEY_ID);
        String id = getRegistrationID(app);
        if (debug) Log.d("JPushInterface", "registration id " + id);
        if (fresh) {
            app.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(app.getPackageName())
                    .putExtra(EXTRA_REGISTRATION_ID, id));
        }
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
