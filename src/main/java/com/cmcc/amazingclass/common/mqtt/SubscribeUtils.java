/*
 * Subscribes and unsubscribes a class's topic, built as "class" plus the class id, at QoS 1 with a
 * RefreshDataEvent handler.
 */
package com.cmcc.amazingclass.common.mqtt;

import com.cmcc.amazingclass.common.mqtt.event.RefreshDataEvent;

public class SubscribeUtils {

    /**
     * 订阅相册测消息
     * @param classId 班级id
     */
    public static void subscribeAlbum(String classId){

        // Class id "7" gives "class7". The call is skipped silently when disconnected or already
        // subscribed.
        MqttManager.getInstance().subscribe("class" + classId, 1,new RefreshDataEvent());
    }

    /**
     * 取消订阅相册测消息
     * @param classId 班级id
     */
    public static void unSubscribeAlbum(String classId){

        // Has no effect unless the topic is in MqttManager's map and the client is connected.
        MqttManager.getInstance().unsubscribe("class" + classId);
    }

}
