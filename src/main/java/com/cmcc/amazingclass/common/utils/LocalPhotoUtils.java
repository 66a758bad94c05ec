package com.cmcc.amazingclass.common.utils;

public class LocalPhotoUtils {

    /**
     * 拼接本地文件路径
     * @param fileName 文件名称
     * @return 文件路径
     */
    public static String formatLocalUrl(String fileName){
        return "file:///android_asset/"+fileName;
    }
}
