/*
 * Maps one received school message, with its sender, content and the verify and check numbers, and
 * turns JSON text into one bean or into a list of beans. Both parsers build a fresh Gson on each
 * call and fill fields by matching JSON keys to field names.
 */
package com.cmcc.amazingclass.common.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills these fields through reflection, so each field name must stay equal to its JSON key.
 */
public class ReceiveMailBean implements Serializable {


    /**
     * id : 0
     * schoolMessageSendId : 0
     * content : string
     * verifyType : 0
     * createTime : 0
     * checkType : 0
     */

    private int id;
    private int userId;
    private String userName;
    private String iconUrl;
    private int schoolMessageSendId;
    private String content;
    private int verifyType;
    private long createTime;
    private int checkType;

    /**
     * Gson returns null when str is null or empty, and throws a JsonSyntaxException when the text
     * is malformed.
     */
    public static ReceiveMailBean objectFromData(String str) {

        return new Gson().fromJson(str, ReceiveMailBean.class);
    }

    public static List<ReceiveMailBean> arraySchoolMailBeanFromData(String str) {

        // The anonymous TypeToken subclass keeps the generic type ArrayList<ReceiveMailBean>, so
        // Gson builds ReceiveMailBean elements and not plain maps.
        Type listType = new TypeToken<ArrayList<ReceiveMailBean>>() {
        }.getType();

        // For input such as [{"id":1},{"id":2}], this returns a list of two beans with ids 1 and
        // 2; for a null or empty string it returns null.
        return new Gson().fromJson(str, listType);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSchoolMessageSendId() {
        return schoolMessageSendId;
    }

    public void setSchoolMessageSendId(int schoolMessageSendId) {
        this.schoolMessageSendId = schoolMessageSendId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getCheckType() {
        return checkType;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }
}
