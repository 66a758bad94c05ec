/*
 * Holds one notice record with ids, content, status codes and timestamps. It is Serializable so it
 * can be written with Java serialization.
 */
package com.cmcc.amazingclass.lesson.bean;

import java.io.Serializable;

public class UpgradeClassBean implements Serializable {

    public long id;
    public int schoolId;
    public long userId;
    public String content;
    public int noticeStatus;
    public long contentId;
    public int status;
    public long createTime;
    public long modifyTime;
    public boolean isactive;
}
