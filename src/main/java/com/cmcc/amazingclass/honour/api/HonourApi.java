/*
 * Declares the honour module's HTTP endpoints for Retrofit, one relative path per method. Parent
 * paths sit under api/v2/parent, teacher paths under api/v2/teacher, and the shared level, type
 * and refuse-reason lookups under api/v2/honor. GET methods carry their arguments as a query map.
 * POST methods serialize one HonourBean as the request body. Every response is typed as a BaseResp
 * envelope, with ListDto wrapping the paged lists.
 */
package com.cmcc.amazingclass.honour.api;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Return payloads differ by side. Parent add, delete and edit declare a Boolean, and teacher add
 * declares an Integer. Teacher audit, refuse, delete and edit declare an HonourBean.
 * HonourRepository's flatMap steps are written against these exact types, so changing one here
 * means changing the matching BaseFunc or BaseFuncBoolean there. Paths have no leading slash, so
 * Retrofit resolves them against the base URL's path rather than the host root. Query maps become
 * URL parameters entry by entry, so key spellings such as stuId or pageNumber must match what the
 * server reads.
 */
public interface HonourApi {

    /**
     * 获取具体类型的荣誉列表
     */
    @GET("api/v2/parent/honor/page.json")
    Observable<BaseResp<ListDto<HonourBean>>> getParentHonourList(@QueryMap Map<String, String> map);

    /**
     * 获取honour模块家长端和教师端都可以使用的等级信息
     */
    @GET("api/v2/honor/level.json")
    Observable<BaseResp<List<HonourLevelBean>>> getHonourLevelList(@QueryMap Map<String,String>map);

    /**
     * 获取honour模块家长端和教师端都可以使用的荣誉类型信息
     */
    @GET("api/v2/honor/type.json")
    Observable<BaseResp<List<HonourTypeBean>>> getHonourTypeList(@QueryMap Map<String,String>map);

    /**
     * 家长端-添加荣誉
     */
    @POST("api/v2/parent/honor/add.json")
    Observable<BaseResp<Boolean>> addHonourFromParent(@Body HonourBean honourBean);

    /**
     * 家长端-荣誉详情
     */
    @GET("api/v2/parent/honor/detail.json")
    Observable<BaseResp<HonourBean>> parentHonourDateil(@QueryMap Map<String, String> map);
    /**
     * 家长端-删除荣誉
     */
    @POST("api/v2/parent/honor/delete.json")
    Observable<BaseResp<Boolean>> deleteHonourFromParent(@Body HonourBean honourBean);
    /**
     * 家长端-编辑荣誉
     */
    @POST("api/v2/parent/honor/edit.json")
    Observable<BaseResp<Boolean>> editHonourFromParent(@Body HonourBean honourBean);


    /**
     * 家长端 获取荣誉统计列表
     * stuId	是	string	孩子id
     * pageNumber	是	string	请求分页页码
     * pageSize	是	string	当前分页, 每页数据数量
     */
    @GET("api/v2/parent/honor/overview/page.json")
    Observable<BaseResp<ListDto<HonourBean>>> getHonourOverviewList(@QueryMap Map<String, String> map);
    /**
     * 家长端 获取荣誉统计详情
     */
    @GET("api/v2/parent/honor/overview/detail.json")
    Observable<BaseResp<HonourBean>> overviewHonourDateil(@QueryMap Map<String, String> map);



    /**
     * 教师端-获取荣誉列表
     */
    @GET("api/v2/teacher/honor/page.json")
    Observable<BaseResp<ListDto<HonourBean>>> getTeacherHonourList(@QueryMap Map<String,String>map);
    /**
     * 教师端-获取荣誉详情
     */
    @GET("api/v2/teacher/honor/detail.json")
    Observable<BaseResp<HonourBean>> teacherHonourDateil(@QueryMap Map<String, String> map);
    /**
     * 教师端-荣誉审核同意
     */
    @POST("api/v2/teacher/honor/audit.json")
    Observable<BaseResp<HonourBean>> teacherAgreeVerifyHonour(@Body HonourBean honourBean);
    /**
     * 教师端-荣誉审核拒绝
     */
    @POST("api/v2/teacher/honor/refuse.json")
    Observable<BaseResp<HonourBean>> teacherRefuseVerifyHonour(@Body HonourBean honourBean);
    /**
     * 教师端-添加荣誉
     */
    @POST("api/v2/teacher/honor/add.json")
    Observable<BaseResp<Integer>> addHonourFromTeacher(@Body HonourBean honourBean);
    /**
     * 教师端-删除荣誉
     */
    @POST("api/v2/teacher/honor/delete.json")
    Observable<BaseResp<HonourBean>> deleteHonourFromTeacher(@Body HonourBean honourBean);
    /**
     * 教师端-编辑荣誉
     */
    @POST("api/v2/teacher/honor/edit.json")
    Observable<BaseResp<HonourBean>> editHonourFromTeacher(@Body HonourBean honourBean);

    /**
     * 获取荣誉默认拒绝原因
     */
    @GET("api/v2/honor/refuse/default.json")
    Observable<BaseResp<List<HonourBean>>> getHonourRefuseList(@QueryMap Map<String,String> map);


    /**
     * 获取 教师端我的收获未审核数量
     */
    @GET("api/v2/teacher/menu/getRedIcon.json")
    Observable<BaseResp<UnCheckHonorsBean>> getTeacherUnCheckHonors(@QueryMap Map<String,String> map);
}
