/*
 * Routes each incoming message string by its "key" field: it reads the key with org.json, then
 * parses the whole string again with Gson into the bean type that key selects and hands the result
 * to EventBusTool.postEvent. Matches are exact and case-sensitive, and an unknown key posts
 * nothing.
 */
package com.cmcc.amazingclass.common.mqtt.event;

import com.cmcc.amazingclass.common.mqtt.IMqttEvent;
import com.cmcc.amazingclass.common.mqtt.bean.AlbumUpGiveBean;
import com.cmcc.amazingclass.common.mqtt.bean.CheckCountEntity;
import com.cmcc.amazingclass.common.mqtt.bean.MemberBean;
import com.cmcc.amazingclass.common.mqtt.bean.RefreshAlbumBean;
import com.cmcc.amazingclass.common.mqtt.bean.VerifyCountEntity;
import com.cmcc.amazingclass.common.utils.EventBusTool;

import org.json.JSONException;
import org.json.JSONObject;

public class RefreshDataEvent implements IMqttEvent {
    @Override
    public void postEvent(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getString throws JSONException when data is not a JSON object or has no "key"; the
            // catch below prints it and nothing is posted.
            String key = jsonObject.getString("key");
            if (key.equals("commentAdd")) {
                EventBusTool.postEvent(RefreshAlbumBean.objectFromData(data));
            } else if (key.equals("commentDelete")) {
                // no event is posted for deleted comments
            } else if (key.equals("dynamicPraiseDelete")) {
                // Praise removal and praise addition post the same bean type, so a receiver must
                // check getKey to tell them apart.
                EventBusTool.postEvent(AlbumUpGiveBean.objectFromData(data));
            } else if (key.equals("dynamicPraiseAdd")) {
                EventBusTool.postEvent(AlbumUpGiveBean.objectFromData(data));
            } else if (key.equals("verifyCount")) {//动态审核
                EventBusTool.postEvent(VerifyCountEntity.objectFromData(data));
            } else if (key.equals("checkCount")) {//消息审核
                EventBusTool.postEvent(CheckCountEntity.objectFromData(data));
            }else if (key.equals("push")){
                EventBusTool.postEvent(MemberBean.objectFromData(data));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
