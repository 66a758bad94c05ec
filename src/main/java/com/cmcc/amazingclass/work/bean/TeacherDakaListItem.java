/*
 * One entry of the paged list from getTeacherDakaList. It holds the task text and media, class,
 * end time, status, the punchNum and totalNum counts, and recordObj day records. getPhotos builds
 * PhotoBean objects from the comma-separated photosUrl.
 */
package com.cmcc.amazingclass.work.bean;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.PhotoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TeacherDakaListItem {
    public String content;
    public String voiceUrl;
    public String photosUrl;
    public int voiceSecond;
    public long createTime;

    public int classId;
    public String className;
    public int id;

    public long endTime;

    public String title;
    public int status;

    public int feedBack;
    public int punchNum;
    public int totalNum;

    public RecordObj recordObj;

    /**
     * Returns null, not an empty list, for a null or empty photosUrl. A string with no commas
     * yields a single PhotoBean.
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
