/*
 * Declares the message module's remote calls, each returning an RxJava Observable of the decoded
 * result; MessageRepository is the implementation that MessageModuleFactory hands out. Page
 * arguments are strings, and the two verify calls take a message id and a status string.
 */
package com.cmcc.amazingclass.message.module;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.dto.ClassHistoryMsgDto;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.SchoolMsgDto;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.cmcc.amazingclass.message.bean.dto.ClassAlbumMsgDto;
import com.cmcc.amazingclass.message.bean.dto.WeekClassMsgDto;

import io.reactivex.Observable;

import java.util.List;

public interface MessageService {

    /**
     * 获取学校消息
     */
    Observable<SchoolMsgDto> getSchoolMsg(String page);

    /**
     * 获取待审消息
     */
    Observable<ListDto<SchoolVerifyMsgBean>> getSchoolVerifyMsg(String page);

    /**
     * 审核消息
     */
    Observable<Boolean> verifyMsg(String msgId, String type);

    /**
     * 获取最新的班级消息
     */
    Observable<List<CommentsBean>> getNewClassMsg(String classId);

    /**
     * 获取历史消息
     */
    Observable<ClassHistoryMsgDto> getHistoryClassMsg(String classId, String page);

    /**
     * 获取待审消息
     */
    Observable<ListDto<ClassVerifyMsgBean>> getClassVerifyMsg(String page);

    /**
     * 审核消息
     */
    Observable<Boolean> verifyClassMsg(String msgId, String type);

    /**
     * 获取未接收审核消息数量
     */
    Observable<Integer> getClassVerifyMsgNum();

    /**
     * Counterpart of getClassVerifyMsgNum for school verification messages.
     */
    Observable<Integer> getSchoolVerifyMsgNum();

    /**
     * Takes no arguments; the request carries only the logged-in parameters.
     */
    Observable<List<HomeTabMessageBean>> getTeacherHomeTabMsg();

    /**
     * Returns one album page together with the unread list.
     */
    Observable<ClassAlbumMsgDto> getClassAlbumMsg(String page);

    /**
     * Week-class counterpart of getClassAlbumMsg, paged by 10.
     */
    Observable<WeekClassMsgDto> getWeekClassMsg(String page);

    /**
     * Fetches history for the given id, sent as idList, one page at a time.
     */
    Observable<ListDto<WeekClassMsgBean>> getWeekClassHistoryMsg(String id,String page);

}
