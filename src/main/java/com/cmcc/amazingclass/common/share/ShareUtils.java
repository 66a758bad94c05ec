/*
 * Static helpers that build invite links, invite text and ready-filled ShareBuilder objects for
 * albums, homework, transcripts, child grade images and mini-program shares. Base addresses come
 * from BaseConstant, the current user id from UserCacheUtils and the transcript address from
 * ParentUrlUtils. Each call returns a new builder for the caller to pass on to the sharing code.
 */
package com.cmcc.amazingclass.common.share;

import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.utils.ParentUrlUtils;
import com.cmcc.amazingclass.work.bean.ShareBean;
import com.velradex.core.common.BaseConstant;

import java.net.URLEncoder;

public class ShareUtils {
    /**
     * 创建老师邀请url
     * @param bean 学校信息
     * @return url
     */
    public static String formatUrlShareTeacher(SchoolDataBean bean){
        // The school name is encoded here and then encoded again when it is appended. A space
        // becomes "+" and then "%2B", and a Chinese character's "%" escapes become "%25".
        String name = URLEncoder.encode(bean.getSchoolName());
        return BaseConstant.RUL_SHARE_INVITE_TEACHER +
                "schoolName=" +
                URLEncoder.encode(name) +
                "&schoolId=" +
                bean.getId();
    }

    /**
     * Overload for the sidebar class: a null bean gives an empty string. An empty school name is
     * sent as an empty parameter, and the id comes from getSchoolId rather than getId.
     */
    public static String formatUrlShareTeacher(SidebarClassBean bean){
        if(bean==null){
            return "";
        }
        String name = URLEncoder.encode(Helper.isEmpty(bean.getSchoolName())?"":bean.getSchoolName());
        return BaseConstant.RUL_SHARE_INVITE_TEACHER +
                "schoolName=" +
                URLEncoder.encode(name) +
                "&schoolId=" +
                bean.getSchoolId();
    }

    /**
     * 创建家长邀请url
     * @param code 邀请码
     * @return url
     */
    public static String formatUrlShareParent(String code){
        // The code is appended as given, with no URL encoding.
        return BaseConstant.ROOT_SHARE_URL+"stuByCode?code="+code;
    }

    public static String formatUrlShareParentQQ(String code){
        return BaseConstant.ROOT_SHARE_URL_QQ+code;
    }

    /**
     * Plain invite text with the class number inserted.
     */
    public static String getShareText(String classNo){
        return "您好！学校已启用“神奇课堂”，班级号："+classNo+"，关注“神奇课堂服务号”加入孩子的班级吧。";
    }

    /**
     * The first photo, if any, becomes the cover image. With an empty photo list the image URL
     * stays "".
     */
    public static ShareBuilder formatUrlShareAlbum(AlbumBean bean){
        String shareUrl = "";
        if(bean.getPhotos().size()>0)
                shareUrl =  bean.getPhotos().get(0).getPhotoUrl();
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder
                .setTitle("班级相册")
                .setContentText("我的班级相册")
                .setImageUrl(shareUrl)
                .setUrl(BaseConstant.ROOT_SHARE_URL+
                        "shareDynamic?userId="+
                        UserCacheUtils.getUserId()+
                        "&dynamicId="+bean.getDynamicId());
        return shareBuilder;
    }


    public static ShareBuilder provideWorkShareBuilder(WorkBean bean) {
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder.setUrl(BaseConstant.ROOT_SHARE_URL + "shareHomework?homeworkId=" + bean.getId());
        // Type 1 gets the homework-detail title; any other type gets the notice-detail title.
        shareBuilder.setTitle(bean.getType() == 1 ? "作业详情" : "通知详情");
        shareBuilder.setContentText(bean.getContent());
        return shareBuilder;
    }

    public static ShareBuilder provideTranscriptBuilder(StudentTranscriptBean bean) {
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder.setUrl(ParentUrlUtils.getTranscriptUrl(bean));
        shareBuilder.setTitle("成绩单出来啦");
        shareBuilder.setContentText(bean.getStuName()+"的成绩单");
        return shareBuilder;
    }

    /**
     * Only the image is set; the title, text and URL stay at the builder's defaults.
     */
    public static ShareBuilder shareChildGrade(String imgUrl){
        ShareBuilder shareBuilder = new ShareBuilder();
        shareBuilder.setImageUrl(imgUrl);
        return shareBuilder;
    }

    public static ShareBuilder showShareToWxMini(ShareBean bean) {
        ShareBuilder shareBuilder = new ShareBuilder();
        // When Helper.isEmpty reports the bean empty, the builder is returned with nothing set.
        if (Helper.isEmpty(bean)){
            return shareBuilder;
        }
        shareBuilder.setWxUserName(bean.userName);
        shareBuilder.setTitle(bean.title);
        // The title is reused as the content text.
        shareBuilder.setContentText(bean.title);
        shareBuilder.setWxPath(bean.path);
        shareBuilder.setUrl(bean.webpageUrl);
        shareBuilder.setImageUrl(bean.hdImageData);
        shareBuilder.setMiniProgramType(bean.miniProgramType);
        return shareBuilder;
    }
}
