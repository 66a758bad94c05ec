package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

/**
 * Payload from getShareInfo. In the sample, hdImageData holds base64 text, not a URL.
 */
public class ShareBean implements Serializable {
    /**
     * title : title
     * webpageUrl : http://localhost/webpage
     * hdImageData : base64
     * path : /mini?name=bx
     * miniProgramType : 0
     */

    public String title;
    public String webpageUrl;
    public String hdImageData;
    public int miniProgramType;
    public String userName;
    public String path;

}
