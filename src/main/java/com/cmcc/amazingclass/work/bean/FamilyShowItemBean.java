package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

/**
 * Item returned by getFamilyShowItems. isMedal, isAwardFamilyMedal and isRecommend are 0/1 ints,
 * not booleans. createTime in the sample is epoch milliseconds.
 */
public class FamilyShowItemBean implements Serializable {

    /**
     * content : 自己家里看的书
     * id : 3
     * classAndGradeName : 2年级0班
     * createTime : 1528786974000
     * isMedal : 1
     * isAwardFamilyMedal : 0 是否颁奖了优胜家庭 0否 1是
     * isRecommend : 0 是否选了最佳创意 0否 1是
     */

    public String photosUrl;
    public String content;
    public long id;
    public String classIcon;
    public String classAndGradeName;
    public long createTime;
    public int isMedal;
    public int isAwardFamilyMedal;
    public int isRecommend;
    public String uploadExplain;

}
