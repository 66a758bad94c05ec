/*
 * Holds the detail of one Daka task as parsed from getTeacherDakaDetail. recordObj carries the
 * task's dated records, and getPhotos turns the comma-separated photosUrl into PhotoBean objects
 * for display.
 */
package com.cmcc.amazingclass.work.bean;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.PhotoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 教师-打卡-打卡详情
 */
public class DakaDetailBean {
    public int id;
    public String title;
    public int classId;
    public String className;
    public int status;

    public String content;
    public String voiceUrl;
    public int voiceSecond;
    public String photosUrl;
    public long endTime;
    public int operateStatus;


    public long createTime;
    public long nextDate;
    public long lastPunchDate;

    public int newMessageNum;

    public RecordObj recordObj;

    /**
     * Returns null rather than an empty list when photosUrl is null or empty, so callers must
     * null-check. Empty pieces between commas are kept, but String.split drops trailing empty
     * strings: "a.jpg,,b.jpg," gives three PhotoBeans, the middle one with an empty URL. A new
     * list is built on each call.
     */
    public List<PhotoBean> getPhotos(){
        if(!TextUtils.isEmpty(photosUrl)){
            List<String> asList = Arrays.asList(photosUrl.split(","));
            List<PhotoBean> photos = new ArrayList<>();
            for (String url:asList){
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(url);
                photos.add(photoBean);
            }
            return photos;
        }
        return null;
    }
}
