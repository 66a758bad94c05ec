/*
 * Keeps the sound and vibration switches in SharedPreferences through SPUtils, and mirrors them
 * into the JPush notification builder registered under id 1. Lights are always on. Each toggle
 * saves its value and then registers a new builder, combining the fresh value with the other
 * stored switch. initConfig builds from both stored values and also sets the status bar icon. The
 * two play methods trigger vibration or the default notification tone directly.
 */
package com.cmcc.amazingclass.common.push;

import android.app.Notification;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.SPUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.App;

public class PushConfig {

    /**
     * Builder id passed to JPushInterface.setPushNotificationBuilder. Registering again with the
     * same id replaces the earlier builder.
     */
    public static final int DEF_TYPE = 1;

    public static final String KEY_IS_SOUND = "key_is_sound";//缓存声音开关
    public static final String KEY_IS_SHOCK = "key_is_shock";//缓存震动开关

    public static void initConfig() {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.getInstance());

        // The flags are bit-ORed. With both switches on, DEFAULT_LIGHTS 4 | DEFAULT_SOUND 1 |
        // DEFAULT_VIBRATE 2 gives 7; with both off, only 4 remains.
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS; // 设置为闪光灯
        //声音是否开启优先通过配置判断
        if (getSoundConfig()) {
            builder.notificationDefaults |= Notification.DEFAULT_SOUND;
        }
        //震动是否开启判断
        if (getShockConfig()) {
            builder.notificationDefaults |= Notification.DEFAULT_VIBRATE;
        }
        builder.statusBarDrawable = R.drawable.jpush_notification_icon; // 设置状态栏通知图标样式(png,jpg 格式的文件)
        JPushInterface.setPushNotificationBuilder(DEF_TYPE, builder);
    }

    public static void cacheSoundConfig(boolean isOpen) {
        // The new value is saved first, so later getSoundConfig calls and later initConfig runs
        // see it.
        SPUtils.getInstance().put(KEY_IS_SOUND, isOpen);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.getInstance());
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS; // 设置为闪光灯
        //声音是否开启优先通过配置判断
        if (isOpen) {
            builder.notificationDefaults |= Notification.DEFAULT_SOUND;
        }
        //震动是否开启判断
        if (getShockConfig()) {
            builder.notificationDefaults |= Notification.DEFAULT_VIBRATE;
        }
        JPushInterface.setPushNotificationBuilder(DEF_TYPE, builder);
    }

    public static boolean getSoundConfig() {
        // False when never set, so sound starts off on a fresh install.
        return SPUtils.getInstance().getBoolean(KEY_IS_SOUND, false);
    }

    public static void cacheShockConfig(boolean isOpen) {
        SPUtils.getInstance().put(KEY_IS_SHOCK, isOpen);
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(App.getInstance());
        builder.notificationDefaults = Notification.DEFAULT_LIGHTS; // 设置为闪光灯
        //声音是否开启优先通过配置判断
        if (getSoundConfig()) {
            builder.notificationDefaults |= Notification.DEFAULT_SOUND;
        }
        //震动是否开启判断
        if (isOpen) {
            builder.notificationDefaults |= Notification.DEFAULT_VIBRATE;
        }
        JPushInterface.setPushNotificationBuilder(DEF_TYPE, builder);
    }

    public static boolean getShockConfig() {
        return SPUtils.getInstance().getBoolean(KEY_IS_SHOCK, false);
    }

    public static void playSystemShock(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 500 ms, whatever the stored vibration switch says.
        vibrator.vibrate(500);
    }

    public static void playSystemSound(Context context) {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Uses the device's default notification sound, whatever the stored sound switch says.
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        r.play();
    }

}
