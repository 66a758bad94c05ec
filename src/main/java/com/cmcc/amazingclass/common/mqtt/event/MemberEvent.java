/*
 * Implements IMqttEvent with a postEvent that ignores its data string and does nothing.
 */
package com.cmcc.amazingclass.common.mqtt.event;

import com.cmcc.amazingclass.common.mqtt.IMqttEvent;

public class MemberEvent implements IMqttEvent {

    @Override
    public void postEvent(String data) {
    }
}
