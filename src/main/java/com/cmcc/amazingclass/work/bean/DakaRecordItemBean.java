/*
 * One Daka record from getDakaHaved. It holds the submitted content, voice and photos, the student
 * it belongs to, and its like and comment state. getPhotos expands photosUrl the same way
 * DakaDetailBean does.
 */
package com.cmcc.amazingclass.work.bean;

import android.text.TextUtils;

import com.cmcc.amazingclass.common.bean.PhotoBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DakaRecordItemBean {

    public String content;
    public String voiceUrl;
    public String photosUrl;
    public int voiceSecond;
    public long createTime;
    public int id;
    public int stuId;
    public String stuName;
    public String iconUrl;

    public String stuIconUrl;
    public int status;
    public int isRejection;//查看是否 0无 1已屏蔽
    public int likeNum;
    public int isLike;// 0未喜欢 1喜欢
    public int isUpdate;// 0 不可提醒 1可提醒
    /**
     * comments and punchComments share an element type. Each stays null unless the parser fills
     * it, so check both before iterating.
     */
    public List<DakaRecordHavedCommentBean> comments;
    public List<DakaRecordHavedCommentBean> punchComments;


    /**
     * Null for a null or empty photosUrl. Otherwise there is one PhotoBean per comma-separated
     * piece, for example "x,y" gives two.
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
