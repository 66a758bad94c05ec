package com.cmcc.amazingclass.work.utlis;

import com.cmcc.amazingclass.common.bean.WorkBean;
import com.velradex.core.common.BaseConstant;

public class WorkUrlUtils {
    /**
     * The teacher's page of a published transcript, listing each student's result; a student link
     * on it carries "stuName=". For example, id 12 gives
     * ROOT_WEB_URL + "/teacher/performanceList.html?transcriptId=12".
     */
    public static String formatShapeDetailUrl(WorkBean workBean) {
        StringBuffer sb = new StringBuffer();
        sb.append(BaseConstant.ROOT_WEB_URL);
        sb.append("/teacher/performanceList.html?");
        sb.append("transcriptId=");
        sb.append(workBean.getId());
        return sb.toString();
    }
}
