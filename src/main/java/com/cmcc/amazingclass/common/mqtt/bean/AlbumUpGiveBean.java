/*
 * Gson-backed holder for one message whose data field is an UpVoteBean and whose key, newKey and
 * topic are plain strings. objectFromData parses a single JSON object and
 * arrayAlbumUpGiveBeanFromData parses a JSON array; fields absent from the JSON stay null.
 */
package com.cmcc.amazingclass.common.mqtt.bean;

import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AlbumUpGiveBean {

    /**
     * key : dynamicPraiseAdd
     */

    private UpVoteBean data;
    private String key;
    private String newKey;
    private String topic;

    public static AlbumUpGiveBean objectFromData(String str) {

        return new Gson().fromJson(str, AlbumUpGiveBean.class);
    }

    public static List<AlbumUpGiveBean> arrayAlbumUpGiveBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<AlbumUpGiveBean> as a runtime type, so
        // Gson builds elements of this class rather than generic maps.
        Type listType = new TypeToken<ArrayList<AlbumUpGiveBean>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public UpVoteBean getData() {
        return data;
    }

    public void setData(UpVoteBean data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNewKey() {
        return newKey;
    }

    public void setNewKey(String newKey) {
        this.newKey = newKey;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
