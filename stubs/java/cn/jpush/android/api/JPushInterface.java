/* Stand-in for JPush (cn.jpush.android.api.JPushInterface), a push service that can't be had here, written from this
   app's calls. init() gives the install a registration id (made once, kept in the app's preferences) and announces
   it with an ACTION_REGISTRATION_ID broadcast to the app's own receiver; notification styles are kept by builder
   id. The push service's host here is the local MQTT broker (system property amazingclass.broker, as the backend
   stand-in uses): init() subscribes to the topic jpush/<registration id>, where a sender publishes
   {title, alert, extras}. Each arrival is shown as a system notification in the registered style and broadcast to the
   app's receiver as ACTION_NOTIFICATION_RECEIVED with the extras' JSON in EXTRA_EXTRA; tapping the notification
   broadcasts ACTION_NOTIFICATION_OPENED with the same extras, as the push service does. */
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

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

    private static final String PREFS = "push_stand_in", KEY_ID = "registration_id", CHANNEL = "jpush";
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();
    private static boolean debug;
    private static MqttClient service;   // the connection to the push service
    private static int shown;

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
        connect(app, id);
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

    /** Listens on the device's topic (a former connection, of an earlier start, ends); no broker: nothing arrives. */
    private static synchronized void connect(Context app, String id) {
        try {
            if (service != null) { service.disconnectForcibly(0, 100); service.close(); }
        } catch (Exception ignored) { }
        try {
            service = new MqttClient(System.getProperty("amazingclass.broker", "tcp://127.0.0.1:1883"), "jpush-" + id, new MemoryPersistence());
            service.setCallback(new MqttCallback() {
                public void connectionLost(Throwable cause) { }
                public void deliveryComplete(IMqttDeliveryToken token) { }
                public void messageArrived(String topic, MqttMessage message) {
                    String text = new String(message.getPayload(), java.nio.charset.StandardCharsets.UTF_8);
                    new Handler(Looper.getMainLooper()).post(() -> arrived(app, text));
                }
            });
            service.connect();
            service.subscribe("jpush/" + id, 1);
        } catch (Exception e) {
            Log.w("JPushInterface", "no push service: " + e);
        }
    }

    /** A notification as the push service shows and reports it. */
    private static void arrived(Context app, String text) {
        try {
            JSONObject note = new JSONObject(text);
            String extras = note.optJSONObject("extras") != null ? note.getJSONObject("extras").toString() : "{}";
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) nm.createNotificationChannel(new NotificationChannel(CHANNEL, "JPush", NotificationManager.IMPORTANCE_DEFAULT));
            BasicPushNotificationBuilder style = builders.containsKey(1) ? builders.get(1) : new BasicPushNotificationBuilder(app);
            Intent opened = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName()).putExtra(EXTRA_EXTRA, extras);
            int id = ++shown;
            nm.notify(id, new NotificationCompat.Builder(app, CHANNEL)
                    .setSmallIcon(style.statusBarDrawable != 0 ? style.statusBarDrawable : app.getApplicationInfo().icon)
                    .setDefaults(style.notificationDefaults).setAutoCancel(true)
                    .setContentTitle(note.optString("title")).setContentText(note.optString("alert"))
                    .setContentIntent(PendingIntent.getBroadcast(app, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build());
            app.sendBroadcast(new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(app.getPackageName()).putExtra(EXTRA_EXTRA, extras));
        } catch (Exception e) {
            Log.w("JPushInterface", "not a notification: " + text);
        }
    }
}
