/*
 * Implements every MessageService call the same way. Each call starts from the logged-in parameter
 * map from ParmsUtils and adds its own keys. It then sends the map through the matching MessageApi
 * method obtained from RetrofitFactory, wraps that in ObservableHelp.excute, and flatMaps the
 * result through BaseFunc<T> or BaseFuncBoolean into the typed Observable the interface promises.
 * The class keeps no fields, so its methods can be called in any order. Paged calls take the page
 * number as a string and put it under pageNumber.
 */
package com.cmcc.amazingclass.message.module;

import com.cmcc.amazingclass.common.bean.ClassVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.SchoolVerifyMsgBean;
import com.cmcc.amazingclass.common.bean.dto.ClassHistoryMsgDto;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.SchoolMsgDto;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.cmcc.amazingclass.message.api.MessageApi;
import com.cmcc.amazingclass.message.bean.HomeTabMessageBean;
import com.cmcc.amazingclass.message.bean.WeekClassMsgBean;
import com.cmcc.amazingclass.message.bean.dto.ClassAlbumMsgDto;
import com.cmcc.amazingclass.message.bean.dto.WeekClassMsgDto;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class MessageRepository implements MessageService {

    @Override
    public Observable<SchoolMsgDto> getSchoolMsg(String page) {
        // getLoggedParms must return a map that accepts put, since every method here except the
        // count and home-tab calls adds its own keys to it.
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",page);
        // No pageSize is sent here or in getSchoolVerifyMsg, unlike the class-verify and album
        // calls (20) and the week-class calls (10), so the page length of school messages is not
        // fixed by this client.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getSchoolMsg(parms)).flatMap(new BaseFunc<SchoolMsgDto>());
    }

    @Override
    public Observable<ListDto<SchoolVerifyMsgBean>> getSchoolVerifyMsg(String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",page);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getSchoolVerifyMsg(parms)).flatMap(new BaseFunc<ListDto<SchoolVerifyMsgBean>>());
    }

    @Override
    public Observable<Boolean> verifyMsg(String msgId, String type) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The message id goes out under joinSchoolId here but under id in verifyClassMsg; the type
        // string is sent unchanged as status, so the caller must supply the value the server
        // expects.
        parms.put("joinSchoolId",msgId);
        parms.put("status",type);
        // BaseFuncBoolean maps the response to a Boolean rather than to a typed body.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .verifyMsg(parms)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<List<CommentsBean>> getNewClassMsg(String classId) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId",classId);
        // No page number is sent; the result is a single List rather than a ListDto page.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getNewClassMsg(parms)).flatMap(new BaseFunc<List<CommentsBean>>());
    }

    @Override
    public Observable<ClassHistoryMsgDto> getHistoryClassMsg(String classId, String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("classId",classId);
        parms.put("pageNumber",page);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getHistoryClassMsg(parms)).flatMap(new BaseFunc<ClassHistoryMsgDto>());
    }

    @Override
    public Observable<ListDto<ClassVerifyMsgBean>> getClassVerifyMsg(String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",page);
        // Fixed at 20, so a caller paging forward from pageNumber 1 first reaches item 41 on page
        // 3.
        parms.put("pageSize","20");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getClassVerifyMsg(parms)).flatMap(new BaseFunc<ListDto<ClassVerifyMsgBean>>());
    }

    @Override
    public Observable<Boolean> verifyClassMsg(String msgId, String type) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("id",msgId);
        parms.put("status",type);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .verifyClassMsg(parms)).flatMap(new BaseFuncBoolean());
    }

    /**
     * 获取新消息数量
     */
    @Override
    public Observable<Integer> getClassVerifyMsgNum() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The count calls add no keys beyond the logged-in set and unwrap the body as an Integer.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getClassVerifyMsgNum(parms)).flatMap(new BaseFunc<Integer>());
    }

    @Override
    public Observable<Integer> getSchoolVerifyMsgNum() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getSchoolVerifyMsgNum(parms)).flatMap(new BaseFunc<Integer>());
    }

    @Override
    public Observable<List<HomeTabMessageBean>> getTeacherHomeTabMsg() {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getTeacherHomeTabMsg(parms)).flatMap(new BaseFunc<List<HomeTabMessageBean>>());
    }

    @Override
    public Observable<ClassAlbumMsgDto> getClassAlbumMsg(String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",page);
        parms.put("pageSize","20");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getClassAlbumMsg(parms)).flatMap(new BaseFunc<ClassAlbumMsgDto>());
    }

    @Override
    public Observable<WeekClassMsgDto> getWeekClassMsg(String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        parms.put("pageNumber",page);
        // Week-class pages hold 10 items, half the album page size.
        parms.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getWeekClassMsg(parms)).flatMap(new BaseFunc<WeekClassMsgDto>());
    }

    @Override
    public Observable<ListDto<WeekClassMsgBean>> getWeekClassHistoryMsg(String id, String page) {
        Map<String, String> parms = ParmsUtils.getLoggedParms();
        // The single id string is sent under idList; if several ids are needed, the caller must
        // already have joined them into one string, because nothing here splits or joins them.
        parms.put("idList",id);
        parms.put("pageNumber",page);
        parms.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(MessageApi.class)
                .getWeekClassHistoryMsg(parms)).flatMap(new BaseFunc<ListDto<WeekClassMsgBean>>());
    }
}
