package com.cmcc.amazingclass.parent.module;

import com.cmcc.amazingclass.common.bean.BindChildBean;
import com.cmcc.amazingclass.common.bean.ChildBindBean;
import com.cmcc.amazingclass.common.bean.ChildScoreDataBean;
import com.cmcc.amazingclass.common.bean.UpCustomPhotoBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;
import com.cmcc.amazingclass.parent.bean.ChildGrowupBean;
import com.cmcc.amazingclass.parent.bean.ChildListBean;
import com.cmcc.amazingclass.parent.bean.HomeMessageDto;
import com.cmcc.amazingclass.parent.bean.NotifyNotReadNumberBean;
import com.cmcc.amazingclass.parent.bean.ParentBeforeDakaAwardItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgAllBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaNoReadMsgItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllListBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRankAllWorkItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDakaRecordBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentMedalTypeShowItemBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaBean;
import com.cmcc.amazingclass.parent.bean.ParentReleaseDakaSuccessBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseBean;
import com.cmcc.amazingclass.parent.bean.SelectCourseItemBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.bean.SubmitWorkRst;
import com.cmcc.amazingclass.parent.bean.WorkDto;
import com.cmcc.amazingclass.parent.bean.checkSelectCourseBean;
import com.cmcc.amazingclass.work.bean.DakaDetailBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 数据接口
 */
public interface ParentService {
    /**
     * 获取打卡未读消息总数
     *
     * @param classId   班级ID
     * @param studentId 学生id
     */
    Observable<ParentDakaNoReadMsgAllBean> getParentNoReadAll(int classId, int studentId);

    /**
     * 获取奖项展示
     *
     * @param studentId 小孩ID
     */
    Observable<List<ParentMedalTypeShowItemBean>> getMedalTypeShow(String studentId);


    /**
     * 绑定宝贝
     *
     * @param childNumber 宝贝号码
     * @param name        姓名
     * @param relation    关系
     */
    Observable<BindChildBean> bindChild(String childNumber, String name, String relation);

    /**
     * 获取该宝贝是否有人已经认领
     *
     * @param childNumber 宝贝号码
     */
    Observable<BindChildBean> haveAudit(String childNumber);

    /**
     * 获取我的宝贝
     *
     * @param parentId 家长ID
     */
    Observable<List<ChildListBean>> getChildList(String parentId);

    /**
     * 获取班级下面的所有学生
     *
     * @param classid 班级id
     */
    Observable<List<ChildBindBean>> getChildListByClassNum(String classid);

    /**
     * 上传本地头像
     *
     * @param parentImgUrl 图片路径
     */
    Observable<UpCustomPhotoBean> upParentCustomIcon(String parentImgUrl);

    /**
     * 上传本地头像
     *
     * @param studentId    学生id
     * @param studentImgUrl 图片路径
     */
    Observable<UpCustomPhotoBean> upChildCustomIcon(String studentId, String studentImgUrl);

    /**
     * 选择已有头像
     *
     * @param studentId 学生id
     * @param iconId    头像的id
     */
    Observable<Boolean> upChildSystemIcon(String studentId, String iconId);

    /**
     * 解除绑定
     *
     * @param studentId 学生id
     */
    Observable<Boolean> unBindChild(String studentId);

    /**
     * 修改家长名称
     *
     * @param name 家长名称
     */
    Observable<Boolean> editParentName(String name);


    /**
     * 切换孩子
     *
     * @param studentId 学生id
     * @param classId   班级id
     */
    Observable<Boolean> switchChild(String studentId, String classId);

    /**
     * 获取最新的默认选中孩子
     *
     * @param studentId 学生id
     */
    Observable<ChildScoreDataBean> getLastChildInfo(String studentId);

    /**
     * 根据孩子Id获取该宝贝的最新信息
     *
     * @param studentId 孩子id
     */
    Observable<ChildScoreDataBean> getStudentDataById(String studentId);


    /**
     * 获取主页消息
     *
     * @param childId 孩子ID
     * @param classId 班级Id
     */
    Observable<HomeMessageDto> getHomeMessage(String childId, String classId);

    /**
     * 获取相册消息
     *
     * @param childId 孩子ID
     * @param classId 班级Id
     */
    Observable<AlbumMessageDto> getAlbumMessage(String childId, String classId);

    /**
     * 获取分享图片
     *
     * @param contnet 描述
     */
    Observable<String> showShareImg(String contnet);

    /**
     * 获取我的成长记录
     *
     * @param studentId 学生ID
     * @param page      页码
     */
    Observable<ChildGrowupBean> getGrowupList(String studentId, int page);


    /**
     * 获取班级通知的未读个数
     *
     * @param classId 班级Id
     */
    Observable<NotifyNotReadNumberBean> getNotifyNotReadNumber(String classId);

    /**
     * 获取班级通知
     *
     * @param classId 班级id
     * @param page    当前页数
     */
    Observable<ListDto<ParentDataBean>> getClassNotifyList(String classId, String page);

    /**
     * 通知校验
     *
     * @param itemId 通知的id
     */
    Observable<Boolean> verifyNotice(String itemId, String opera);

    /**
     * 获取计划列表
     *
     * @param classId 班级id
     * @param page    当前页数
     */
    Observable<ListDto<ParentDataBean>> getPlanList(String classId, String page);

    /**
     * 获取学校通知的详细通知
     *
     * @param biz 通知的id
     */
    Observable<SchoolNotifyBean> getSchoolNotifyDetail(String biz);

    /**
     * 获取学校通知列表
     *
     * @param classId 班级ID
     * @param page    页码
     */
    Observable<ListDto<SchoolNotifyBean>> getSchoolNotifyList(String classId, String page);

    /**
     * 校验学校通知
     *
     * @param biz 校验的id
     */
    Observable<Boolean> verifySchoolNotify(String biz);

    /**
     * 获取成绩列表
     *
     * @param studentId 学生ID
     * @param page      页码
     */
    Observable<ListDto<StudentTranscriptBean>> getTranscriptList(String studentId, String page);

    /**
     * 校验成绩单
     *
     * @param biz 校验的成绩ID
     */
    Observable<Boolean> verifyTranscript(String biz);

    /**
     * 获取作业列表
     *
     * @param classId   班级ID
     * @param page      页码
     * @param studentId 学生ID
     * @param SelectId  筛选类型
     */
    Observable<WorkDto> getWorkList(String classId, String page, String studentId, String SelectId);

    /**
     * 获取当前作业的家长反馈
     *
     * @param workId  作业ID
     * @param childId 孩子ID
     */
    Observable<SubmitDetailBean> submitDetail(String workId, String childId);

    /**
     * 获取作业的家长反馈列表
     *
     * @param workId 作业ID
     * @param page   页码
     */
    Observable<List<SubmitDetailBean>> getWorkFeedbackList(String workId, String page);

    /**
     * 提交作业
     *
     * @param data 需要上传的参数
     */
    Observable<Boolean> submitWork(SubmitWorkRst data);

    /**
     * 修改作业
     *
     * @param data 需要上传的参数
     */
    Observable<Boolean> editSubmit(SubmitWorkRst data);

    /**
     * 上传亲子照图片
     *
     * @param classId  班级ID
     * @param studentId 学生ID
     * @param filePath 文件地址
     */
    Observable<Boolean> submitFamilyShow(String classId, String studentId, String filePath);

    /**
     * 获取打卡未读消息列表
     *
     * @param classId   班级ID
     * @param studentId 学生ID
     * @param page      页码
     * @param size      每页数量
     */
    Observable<ListDto<ParentDakaNoReadMsgItemBean>> addParentDakaNoRead(int classId, String studentId, int page, int size);

    /**
     * 获取打卡列表
     *
     * @param childId 小孩ID
     * @param page    页码
     */
    Observable<ListDto<ParentDakaListItemBean>> getParentDakaList(int childId, int page);

    /**
     * 获取以前的奖项
     *
     * @param childId 学生ID
     */
    Observable<ListDto<ParentBeforeDakaAwardItemBean>> getParentDakaAwards(int childId, int biz);

    /**
     * 获取打卡排行作品
     *
     * @param childId 学生ID
     */
    Observable<List<ParentDakaRankAllWorkItemBean>> getParentDakaRankAllWork(int childId, int biz);

    /**
     * 获取我的排名
     *
     * @param childId 学生ID
     */
    Observable<ParentDakaRankAllListBean> getParentDakaRankAllList(int childId, int biz);

    /**
     * 获取打卡记录
     *
     * @param childId   小孩ID
     * @param studentId 学生ID
     * @param date      日期
     */
    Observable<ParentDakaRecordBean> getParentDakaRecord(int childId, int studentId, long date);

    /**
     * 点赞
     *
     * @param sign      点赞的标识
     * @param studentId 学生ID
     * @param opeation  取消或者添加点赞
     */
    Observable<Integer> like(int sign, int studentId, int opeation);

    /**
     * 获取打卡详情
     *
     * @param dakaId    打卡的ID
     * @param studentId 学生id
     */
    Observable<DakaDetailBean> getParentDakaDetail(int dakaId, int studentId);

    /**
     * 获取打卡成功图片
     *
     * @param dakaId 打卡的ID
     */
    Observable<ParentReleaseDakaSuccessBean> getDakaSuccessImage(int dakaId);

    /**
     * 发布打卡
     */
    Observable<Integer> releaseDaka(ParentReleaseDakaBean bean);

    /**
     * 获取选课课程
     *
     * @param courseId 课程的ID
     */
    Observable<List<SelectCourseItemBean>> getSelectCourse(int courseId);


    /**
     * 获取选课详情
     *
     * @param courseId  课程的ID
     * @param studentId 学生的ID
     */
    Observable<SelectCourseItemBean> getSelectCourseDetail(int courseId, int studentId);

    /**
     * 获取选课列表
     *
     * @param courseId 课程的ID
     */
    Observable<ListDto<SelectCourseBean>> getSelectCoursesList(int courseId, int studentId);

    /**
     * 申请选课
     *
     * @param courseId  课程的ID
     * @param studentId 学生的ID
     */
    Observable<Boolean> applySelectCourse(int courseId, int studentId);


    /**
     * 是否已经存在选课
     *
     * @param studentId 学生的id
     */
    Observable<checkSelectCourseBean> checkSelectCourse(int studentId);

    /**
     * 该学生选择的课程
     *
     * @param courseId 课程的ID
     */
    Observable<List<SelectCourseItemBean>> getMySelectCourse(int courseId);
}
