/*
 * Handler for one MQTT topic; MqttCallbackBus passes it the text of each arriving message.
 */
package com.cmcc.amazingclass.common.mqtt;

public interface IMqttEvent {


    void postEvent(String string);
}
