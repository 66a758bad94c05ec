/*
 * Routes a PushNotifyBean by its linkType. An interior link (1) maps known magicclass URIs to
 * teacher tab indexes and posts them as PushSkipTeacherTabEvent. An exterior link (2) opens the
 * bean's linkUrl in BaseMessageWebActivity. Any other linkType, or an interior value not listed
 * here, does nothing.
 */
package com.cmcc.amazingclass.common.push;

import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.common.push.event.PushSkipTeacherTabEvent;
import com.cmcc.amazingclass.common.ui.web.BaseMessageWebActivity;

public class PushNotifyLeaper {

    /**
     * Compared exactly against linkValue, so any other spelling or any extra query text will not
     * match.
     */
    public static final String PUSH_SKIP_TEACHER_TAB_LESSON = "magicclass://teacher/tab/classLesson";
    public static final String PUSH_SKIP_TEACHER_TAB_WORK = "magicclass://teacher/tab/classNotices";





    /**
     * There is no default branch, so link types other than 1 and 2 are silently ignored.
     */
    public static void handlerPushNotify(PushNotifyBean pushNotifyBean) {
        switch (pushNotifyBean.getLinkType()) {
            case PushConstant.LINK_TYPE_INTERIOR://内部跳转
                handlerInteriorLink(pushNotifyBean);
                break;

            case PushConstant.LINK_TYPE_EXTERIOR://外部跳转
                BaseMessageWebActivity.startAty("", pushNotifyBean.getLinkUrl(), 2, true);
                break;
        }
    }


    private static void handlerInteriorLink(PushNotifyBean pushNotifyBean) {
        switch (pushNotifyBean.getLinkValue()) {
            case PUSH_SKIP_TEACHER_TAB_LESSON:
                // Lesson links select tab index 0 and notice links select index 2. The index is
                // read by whatever subscribes to the event.
                PushSkipTeacherTabEvent.postEvent(0);
                break;

            case PUSH_SKIP_TEACHER_TAB_WORK:
                PushSkipTeacherTabEvent.postEvent(2);
                break;
        }
    }



}
