/*
 * Builds the transcript detail page address from the web root plus transcriptId and stuId query
 * parameters; for example, ids 5 and 9 give ROOT_WEB_URL +
 * "/parents/performanceDetail.html?transcriptId=5&stuId=9". Values are appended without URL
 * encoding.
 */
package com.cmcc.amazingclass.parent.utils;

import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.velradex.core.common.BaseConstant;

public class ParentUrlUtils {
    public static String getTranscriptUrl(StudentTranscriptBean item){
        StringBuffer sb = new StringBuffer();
        sb.append(BaseConstant.ROOT_WEB_URL);
        sb.append("/parents/performanceDetail.html?");
        sb.append("transcriptId=");
        sb.append(item.getTranscriptId());
        sb.append("&stuId=");
        sb.append(item.getStuId());
        return sb.toString();
    }
}
