/*
 * Keeps one process-wide Paho MqttAndroidClient behind a lazily created singleton, plus a map from
 * each subscribed topic to its IMqttEvent handler. creatConnect must run first to build the
 * options, client, callback and action listener, and doConnect then starts the connection.
 * publish, subscribe, unsubscribe and cleanSubscribe do nothing unless the client exists and
 * reports itself connected. The client is static, so release, disConnect and isConnected work on
 * it without an instance, and each creatConnect unregisters the old client before replacing it.
 * Paho failures are logged, not rethrown, except in disConnect, which throws.
 */
package com.cmcc.amazingclass.common.mqtt;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MqttDefaultFilePersistence;

public class MqttManager {

    /**
     * Shared by the instance and every static method; each creatConnect call replaces it.
     */
    private static MqttAndroidClient androidClient;

    /**
     * volatile lets other threads see a fully built object under the double-checked locking in
     * getInstance.
     */
    private static volatile MqttManager mInstance; // 单例

    private MqttConnectOptions conOpt;
    private MyMqttActionListener mqttActionListener;
    /**
     * Topic to handler; an entry changes only after the matching Paho call returns without
     * throwing.
     */
    private Map<String, IMqttEvent> subscriptions = new HashMap<>();


    private MqttManager() {

    }


    public static MqttManager getInstance() {
        // The outer check skips the lock once created; the inner check stops two racing threads
        // from both creating one.
        if (mInstance == null) {
            synchronized (MqttManager.class) {
                if (mInstance == null) {
                    mInstance = new MqttManager();
                }
            }
        }
        return mInstance;
    }

    public static void release() {
        try {
            if (mInstance != null) {
                // If disConnect throws, the catch below skips the remaining steps, so mInstance
                // stays set.
                disConnect();
                if (androidClient != null) {
                    androidClient.unregisterResources();
                }
                mInstance = null;
            }
        } catch (Exception e) {
            LogUtils.e("MqttManager", "release : " + e.toString());
        }
    }

    /**
     * 创建连接 注意：如果mqtt服务器是自搭建的，默认是关闭认证的，在用Apollo发布服务端时需要注意，不然无法发布和订阅
     *
     * @param ServerURI 服务器地址（协议+地址+端口号）
     * @param clientId 唯一id，同一个服务器下的clientId不能一样，不然会出现一台客户端频繁掉线重连的情况
     * @param username 用户名
     * @param password 密码
     */
    public void creatConnect(Context mContext,String ServerURI,String clientId, String username, String password) {
        // 消息持久化到临时目录
        String tmpDir = System.getProperty("java.io.tmpdir");
        MqttDefaultFilePersistence dataStore = new MqttDefaultFilePersistence(tmpDir);

        // 设置MQTT的连接设置类
        conOpt = new MqttConnectOptions();
        // 使用MQTT 3.1.1协议
        conOpt.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        // 设置是否清空session,这里设置为false表示服务器会保留客户端的连接记录
        conOpt.setCleanSession(false);
        // 设置会话心跳时间 单位为秒
        conOpt.setKeepAliveInterval(10);
        // A null username or password leaves the options without that credential.
        if (username != null) {
            conOpt.setUserName(username);
        }
        if (password != null) {
            conOpt.setPassword(password.toCharArray());
        }
        // 断线后自动重连
        conOpt.setAutomaticReconnect(true);

        // Frees the previous client's service resources before the reference is overwritten.
        if (androidClient != null) {
            androidClient.unregisterResources();
        }
        //参数一：上下文。
        //参数二：服务器地址。
        //参数三：客户端的Id。设置与服务器通信的客户机标识。
        //参数四：用来存储MQTT消息传递状态的持久化对象。
        androidClient = new MqttAndroidClient(mContext,ServerURI,clientId,dataStore);
//        setCallback 设置在丢失连接、发送消息和到达消息时执行的处理程序的回调。
//        这通过一个回调对象实现MQTTCallback接口。
//        参数： 回调实现传递当客户端的重要事件时。
        MqttCallbackBus callbackBus = new MqttCallbackBus();
        // Paho reports lost connections, arrived messages and delivery completion to this
        // callback.
        androidClient.setCallback(callbackBus);
        // doConnect passes this listener to connect; before creatConnect the client is null and
        // doConnect does nothing.
        mqttActionListener = new MyMqttActionListener();

    }

    /**
     * 连接
     */
    public void doConnect() {
        if (androidClient != null) {
            try {
                // Paho's connect is asynchronous: the outcome reaches mqttActionListener, so
                // isConnected can still be false right after this returns.
                androidClient.connect(conOpt, null, mqttActionListener);
            } catch (Exception e) {
                LogUtils.e("MqttManager", "doConnect : " + e.toString());
            }
        }

    }


    /**
     * 发布消息
     *
     * @param pubTopic 主题
     * @param qos      服务质量
     * @param payload  消息
     */
    public void publish(String pubTopic, int qos, byte[] payload) {
        // While disconnected, the message is dropped without any error or log.
        if (androidClient != null && androidClient.isConnected()) {
            MqttMessage message = new MqttMessage(payload);
            message.setPayload(payload);
            message.setQos(qos); //QoS服务质量字段
            try {
                androidClient.publish(pubTopic, message);
            } catch (MqttException e) {
                LogUtils.e("MqttManager", "publish : " + e.toString());
            }
        }
    }

    public void publish(String pubTopic, int qos, String payload) {
        if (androidClient != null && androidClient.isConnected()) {
            // getBytes uses the platform default charset.
            MqttMessage message = new MqttMessage(payload.getBytes());
            message.setPayload(payload.getBytes());
            message.setQos(qos); //QoS服务质量字段
            try {
                androidClient.publish(pubTopic, message);
            } catch (MqttException e) {
                LogUtils.e("MqttManager", "publish : " + e.toString());
            }
        }
    }

    /**
     * 订阅某一个主题
     *
     * @param topic 主题
     * @param qos   服务质量
     */
    public void subscribe(String topic, int qos, IMqttEvent iMqttEvent) {
        // A topic already in the map is ignored, keeping its first handler; while disconnected
        // nothing is subscribed or recorded, so callers must subscribe after connecting.
        if (androidClient != null && androidClient.isConnected() && !subscriptions.containsKey(topic)) {
            try {
                androidClient.subscribe(topic, qos);
                subscriptions.put(topic, iMqttEvent);
            } catch (MqttException e) {
                LogUtils.e("MqttManager", "subscribe : " + e.toString());
            }
        }
    }

    /**
     * 取消订阅
     *
     * @param topic 主题
     */
    public synchronized void unsubscribe(String topic) {
        // Unknown topics return early; while disconnected the entry stays, so a later call can
        // retry.
        if (!subscriptions.containsKey(topic)) {
            return;
        }
        if (androidClient != null && androidClient.isConnected()) {
            try {
                androidClient.unsubscribe(topic);
                subscriptions.remove(topic);
            } catch (MqttException e) {
                LogUtils.e("MqttManager", "subscribe : " + e.toString());
            }
        }
    }

    /**
     * 取消全部订阅
     */
    public synchronized void cleanSubscribe() {
        if (androidClient != null && androidClient.isConnected()) {
            try {
                // The map is cleared only if every unsubscribe succeeds; after an exception it
                // keeps all entries, including topics already unsubscribed.
                final Set<String> strings = subscriptions.keySet();
                for (String s : strings) {
                    androidClient.unsubscribe(s);
                }
                subscriptions.clear();
            } catch (MqttException e) {
                LogUtils.e("MqttManager", "subscribe : " + e.toString());
            }
        }
    }

    /**
     * 断开连接
     *
     * @throws MqttException
     */
    public static void disConnect() throws MqttException {

        // Does nothing when there is no client or it is not connected.
        if (androidClient != null && androidClient.isConnected()) {
            androidClient.disconnect();
        }
    }

    /**
     * 检查是否连接服务器
     */
    public static boolean isConnected() {
        return androidClient != null && androidClient.isConnected();
    }

    /**
     * Returns the live map, not a copy, so changes made by a caller alter the subscribe and
     * unsubscribe checks.
     */
    public Map<String, IMqttEvent> getSubscriptions() {
        return subscriptions;
    }
}
