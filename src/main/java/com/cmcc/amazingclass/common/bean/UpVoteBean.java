/*
 * Holds one like on a dynamic as a serializable record with plain getters and setters. Identity
 * rests only on upVoteId, and equals and hashCode agree on it, so collections treat two beans with
 * the same id as one like.
 */
package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

public class UpVoteBean implements Serializable {
    /**
     * upVoteId : 0
     * upVoteUserId : 0
     * dynamicId : 0
     * upVoteUserName : string
     * type : 0
     */

    private int upVoteId;
    private int upVoteUserId;
    private int dynamicId;

    public String getUpVoteUserName() {
        return upVoteUserName;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setUpVoteUserName(String upVoteUserName) {
        this.upVoteUserName = upVoteUserName;
    }

    /**
     * Declared between accessors but an ordinary field like the others; its position has no
     * effect.
     */
    private String upVoteUserName;
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUpVoteId() {
        return upVoteId;
    }

    public void setUpVoteId(int upVoteId) {
        this.upVoteId = upVoteId;
    }

    public int getUpVoteUserId() {
        return upVoteUserId;
    }

    public void setUpVoteUserId(int upVoteUserId) {
        this.upVoteUserId = upVoteUserId;
    }

    //用于快速比较两个对象是否相等
    public boolean equals(Object obj){
        if(obj==null){
            return false;
        }
        if(!(obj instanceof UpVoteBean)){
            return false;
        }
        UpVoteBean mini= (UpVoteBean) obj;
        // Ignores user, dynamic and type, so two beans with upVoteId 7 are equal even if their
        // other fields differ.
        return mini.getUpVoteId() == this.upVoteId;
    }

    @Override
    public int hashCode() {
        // Matches equals, so an id of 7 hashes to 7.
        return upVoteId;
    }
}
