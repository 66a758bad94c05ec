/*
 * Declares the Retrofit endpoints for schools: membership and managers, the teacher directory,
 * grades and subjects, mail between teachers, letters to parents and push settings. Each method
 * returns an RxJava Observable that emits the server's BaseResp wrapper, typed by its data where
 * there is any. All parameters travel as a string map. @FormUrlEncoded methods send the map as a
 * form body through @FieldMap, and the rest put it in the query string through @QueryMap. Paths
 * are relative and resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.cmcc.amazingclass.school.api;

import com.cmcc.amazingclass.common.bean.ReceiveMailBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SchoolDetailDto;
import com.cmcc.amazingclass.common.bean.SubjectBean;
import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.common.bean.dto.MailVerifyDto;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.bean.dto.SchoolTeacherListDto;
import com.cmcc.amazingclass.school.bean.PushedModelBean;
import com.cmcc.amazingclass.school.bean.SchoolStudentBean;
import com.cmcc.amazingclass.school.bean.SendMailBean;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.cmcc.amazingclass.school.bean.dto.StudentMailDetailDto;
import com.velradex.core.data.protocol.BaseResp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface SchoolApi {

    /**
     * 创建学校
     */
    @FormUrlEncoded
    @POST("api/v2/school/add.json")
    Observable<BaseResp> createSchool(@FieldMap Map<String, String> params);

    /**
     * 加入学校
     */
    @FormUrlEncoded
    @POST("api/v2/school/join.json")
    Observable<BaseResp> joinSchool(@FieldMap Map<String, String> params);

    /**
     * 退出学校
     */
    @FormUrlEncoded
    @POST("api/v2/school/logout.json")
    Observable<BaseResp> exitSchool(@FieldMap Map<String, String> params);

    /**
     * 学校详情
     */
    @GET("api/v2/school/detail.json")
    Observable<BaseResp<SchoolDetailDto>> schooInfo(@QueryMap Map<String, String> params);

    /**
     * 获取附近学校
     */
    @GET("api/v2/school/page.json")
    Observable<BaseResp<ListDto<SchoolDataBean>>> getNearbySchools(@QueryMap Map<String, String> params);

    /**
     * 设置为学校管理员
     */
    @POST("api/v2/school/setManager.json")
    Observable<BaseResp> setManager(@QueryMap Map<String, String> params);

    /**
     * 取消管理员
     */
    @POST("api/v2/school/cancelManager.json")
    Observable<BaseResp> cleanManager(@QueryMap Map<String, String> params);

    /**
     * 移除学校用户(删除老师)
     */
    @FormUrlEncoded
    @POST("api/v2/user/removeBySchool.json")
    Observable<BaseResp> deleteTeacher(@FieldMap Map<String, String> params);

    /**
     * 修改学校名称
     */
    @POST("api/v2/school/updateSchoolName.json")
    Observable<BaseResp> editSchoolName(@QueryMap Map<String, String> params);

    /**
     * 获取老师列表
     */
    @GET("api/v2/school/getAddressBook.json")
    Observable<BaseResp<SchoolTeacherListDto>> getTeacherList(@QueryMap Map<String, String> params);

    /**
     * 获取年级列表
     */
    @GET("api/v2/grade/listByClass.json")
    Observable<BaseResp<SchoolGradeDto>> getGradeList(@QueryMap Map<String, String> params);

    /**
     * 新增学科
     */
    @FormUrlEncoded
    @POST("api/v2/subject/add.json")
    Observable<BaseResp> createSubject(@FieldMap Map<String, String> params);

    /**
     * 删除学科
     */
    @FormUrlEncoded
    @POST("api/v2/subject/delete.json")
    Observable<BaseResp> deleteSubject(@FieldMap Map<String, String> params);

    /**
     * 校务通讯录老师详情
     */
    @GET("api/v2/user/teacherDetail.json")
    Observable<BaseResp<TeacherBean>> getTeacherData(@QueryMap Map<String, String> params);


    /**
     * 获取学校数据
     */
    @GET("api/v2/school/getSchoolInfo.json")
    Observable<BaseResp<SchoolDataBean>> getSchoolData(@QueryMap Map<String, String> params);

    /**
     * 获取默认学科列表
     */
    @GET("api/v2/subject/defaultList.json")
    Observable<BaseResp<List<SubjectBean>>> getDefaultSubjectList(@QueryMap Map<String, String> params);

    /**
     * 获取学科列表
     */
    @GET("api/v2/subject/list.json")
    Observable<BaseResp<List<SubjectBean>>> getSchoolSubjectList(@QueryMap Map<String, String> params);

    /**
     * 获取学科列表，包含默认类型
     */
    @GET("api/v2/subject/listBySchoolId.json")
    Observable<BaseResp<List<SubjectBean>>> getSchoolSubjectList2(@QueryMap Map<String, String> params);

    /**
     * 发校内信
     */
    @POST("api/v2/school/sendMessage.json")
    Observable<BaseResp> sendMail(@QueryMap Map<String, String> params);

    /**
     * 校内信-删除
     */
    @POST("api/v2/school/deleteMessage.json")
    Observable<BaseResp> deleteSendMail(@QueryMap Map<String, String> params);

    /**
     * 校内信-接收
     */
    @POST("api/v2/school/verifyMessage.json")
    Observable<BaseResp> vrifyReceiveMail(@QueryMap Map<String, String> params);

    /**
     * 已发校内信-提醒发信
     */
    @POST("api/v2/school/remindMessage.json")
    Observable<BaseResp> sendMailNotify(@QueryMap Map<String, String> params);

    /**
     * 校内信-查询接收状态
     */
    @GET("api/v2/school/getMessageStatus.json")
    Observable<BaseResp<MailVerifyDto>> getMailVerify(@QueryMap Map<String, String> params);

    /**
     *  获取学校收件箱
     */
    @GET("api/v2/school/getReceiveBox.json")
    Observable<BaseResp<ListDto<ReceiveMailBean>>> getReceiveMailList(@QueryMap Map<String, String> params);

    /**
     *  获取学校发件箱
     */
    @GET("api/v2/school/getSendBox.json")
    Observable<BaseResp<ListDto<SendMailBean>>> getSendMailList(@QueryMap Map<String, String> params);

    /**
     *  获取未读表扬数量
     */
    @GET("api/v2/score/praise/notReadCount.json")
    Observable<BaseResp<Integer>> getNoreadMsg(@QueryMap Map<String, String> params);

    /**
     *  设置推送方式
     */
    @POST("api/v2/school/setPushModel.json")
    Observable<BaseResp> setPushModel(@QueryMap Map<String, String> params);

    /**
     *  获取推送类型列表
     */
    @GET("api/v2/dict/set/listByPushModel.json")
    Observable<BaseResp<List<PushedModelBean>>> getPushedTypeList(@QueryMap Map<String, String> params);

    /**
     * 获取发送信件列表
     **/
    @GET("api/v2/school/parent/message/send/page.json")
    Observable<BaseResp<ListDto<SendMailBean>>> getStudentMailList(@QueryMap Map<String, String> params);

    /**
     * 发送家长信
     **/
    @FormUrlEncoded
    @POST("api/v2/school/parent/message/send/add.json")
    Observable<BaseResp> sendStudentMail(@FieldMap Map<String, String> params);

    /**
     * 获取已发送信件
     **/
    @GET("api/v2/school/parent/message/send/detail.json")
    Observable<BaseResp<StudentMailDetailDto>> getStudentMailDetail(@QueryMap Map<String, String> params);

    /**
     * 撤销邮件
     **/
    @FormUrlEncoded
    @POST("api/v2/school/parent/message/send/cancel.json")
    Observable<BaseResp> deleteStudentMail(@FieldMap Map<String, String> params);

    /**
     * 提醒阅读
     **/
    @FormUrlEncoded
    @POST("api/v2/school/parent/message/send/remind.json")
    Observable<BaseResp> remindStudentMail(@FieldMap Map<String, String> params);

    /**
     * 获取未读邮件数量
     **/
    @GET("api/v2/school/unCheckNum.json")
    Observable<BaseResp<Integer>> getMailUnCheckNum(@QueryMap Map<String, String> params);

    /**
     * 获取校内信接收老师列表
     **/
    @GET("api/v2/school/getReceiveList.json")
    Observable<BaseResp<ReceiveTeacherDto>> receiveTeacherList(@QueryMap Map<String, String> params);

    /**
     * 设置为校长
     **/
    @POST("api/v2/school/setSuperManager.json")
    Observable<BaseResp> setSuperManager(@QueryMap Map<String, String> params);

    /**
     * 获取班级学生列表
     **/
    @GET("api/v2/school/parent/message/send/studentList.json")
    Observable<BaseResp<List<SchoolStudentBean>>> getStudentListByClassId(@QueryMap Map<String, String> params);

    /**
     * 获取已发家长信数量
     **/
    @GET("api/v2/school/parent/message/send/number.json")
    Observable<BaseResp<Integer>> getSendStudentMailNum(@QueryMap Map<String, String> params);


}
