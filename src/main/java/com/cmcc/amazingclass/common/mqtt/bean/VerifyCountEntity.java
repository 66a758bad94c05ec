/*
 * Gson-backed holder for a message with key, topic and a nested DataBean of two ints, dynamicId
 * and num. The outer class and DataBean each parse either one JSON object or a JSON array, so the
 * nested object can also be read without its wrapper. Absent strings become null and absent ints
 * become 0.
 */
package com.cmcc.amazingclass.common.mqtt.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class VerifyCountEntity {

    private DataBean data;
    private String key;
    private String topic;

    public static VerifyCountEntity objectFromData(String str) {

        return new Gson().fromJson(str, VerifyCountEntity.class);
    }

    public static List<VerifyCountEntity> arrayVerifyCountEventFromData(String str) {

        // The anonymous TypeToken subclass keeps ArrayList<VerifyCountEntity> at run time, so Gson
        // fills the list with this class rather than generic maps.
        Type listType = new TypeToken<ArrayList<VerifyCountEntity>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public static class DataBean {
        /**
         * dynamicId : 17
         * num : 0
         */

        private int dynamicId;
        /**
         * A plain int, so a num that is missing or null in the JSON reads as 0, the same as a real
         * zero.
         */
        private int num;

        public static DataBean objectFromData(String str) {

            return new Gson().fromJson(str, DataBean.class);
        }

        public static List<DataBean> arrayDataBeanFromData(String str) {

            Type listType = new TypeToken<ArrayList<DataBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getDynamicId() {
            return dynamicId;
        }

        public void setDynamicId(int dynamicId) {
            this.dynamicId = dynamicId;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
