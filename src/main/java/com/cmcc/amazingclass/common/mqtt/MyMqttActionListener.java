/*
 * Receives the outcome of MqttManager.doConnect. On success it subscribes to the current user's
 * topic at QoS 1 with a RefreshDataEvent handler; a failure is only logged.
 */
package com.cmcc.amazingclass.common.mqtt;

import android.util.Log;

import com.cmcc.amazingclass.common.mqtt.event.RefreshDataEvent;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

public class MyMqttActionListener implements IMqttActionListener {

    private static final String TAG = "MyMqttActionListener";
    @Override
    public void onSuccess(IMqttToken asyncActionToken) {

        Log.e(TAG,"----------onSuccess----------------");
        // The topic is "member" followed by the user id, so id 42 gives "member42".
        // MqttManager.subscribe skips a topic that is already subscribed.
        MqttManager.getInstance().subscribe("member"+UserCacheUtils.getUserId(), 1,new RefreshDataEvent());
    }

    @Override
    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
        Log.e(TAG,"----------onFailure----------------");
    }
}
