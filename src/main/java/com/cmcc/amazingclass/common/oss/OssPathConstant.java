package com.cmcc.amazingclass.common.oss;

/**
 * Object-key prefixes built by joining a top-level folder name with subfolder names, each ending
 * in a slash so a file name can be appended directly.
 */
public class OssPathConstant {
    /**
     * 图片路径前缀
     */
    public static final String ALIYUN_IMAGE_PATH = "icon";

    /**
     * 语音名
     */
    public static final String ALIYUN_AUDIO = "audio";
    /**
     * 学员ossPath
     */
    public static final String IMAGE_STUDENT = ALIYUN_IMAGE_PATH + "/student/";//上传图片
    //上传头像路径
    public static final String IMAGE_PAREN = ALIYUN_IMAGE_PATH + "/parent/";
    //班级相册
    public static final String IMAGE_CLASS = ALIYUN_IMAGE_PATH + "/class/album/";

    public static final String AUDIO_SCORE = ALIYUN_AUDIO + "/score/";//成绩播报

}
