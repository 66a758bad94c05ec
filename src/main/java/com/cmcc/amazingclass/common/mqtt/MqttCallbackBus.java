/*
 * Paho callback that MqttManager sets on the client. It logs connection loss and delivery
 * completion, and routes each arriving message to the IMqttEvent registered for its topic in
 * MqttManager's subscription map.
 */
package com.cmcc.amazingclass.common.mqtt;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttCallbackBus implements MqttCallback {

    private static final String TAG = "MqttCallbackBus";
    @Override
    public void connectionLost(Throwable cause) {

        Log.e(TAG,"----------mqtt 断线----------------");
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {

        //topic：收到消息的主题
        //message：服务器传来的消息
        if (MqttManager.getInstance().getSubscriptions().containsKey(topic)){
            final IMqttEvent iMqttEvent = MqttManager.getInstance().getSubscriptions().get(topic);
            // MqttMessage.toString() gives the payload bytes decoded as a string.
            iMqttEvent.postEvent(message.toString());
        }
        Log.e(TAG,"mqtt 数据接收----------" + topic+":      "+ message.toString());


    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

        //在publish（发布）完成时调用
        Log.e(TAG,"----------connectionLost----------------"+"token:" + token.toString());
    }
}
