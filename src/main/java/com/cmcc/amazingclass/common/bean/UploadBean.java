package com.cmcc.amazingclass.common.bean;

/**
 * Public fields with no accessors; callers read and write them directly.
 */
public class UploadBean {


    /**
     * ossPhotos : string
     * ossVoice : string
     */

    public String ossPhotos;
    public String ossVoice;




}
