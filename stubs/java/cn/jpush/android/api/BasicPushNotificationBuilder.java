/* Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api), written from this app's calls: the
   notification style (defaults, small icon) registered under a builder id. */
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationDefaults = Notification.DEFAULT_ALL;
    public int statusBarDrawable;
    public BasicPushNotificationBuilder(Context context) {
    }
}
