package com.cmcc.amazingclass.lesson.module;

import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.common.bean.AppMessageBean;
import com.cmcc.amazingclass.common.bean.GroupBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.bean.dto.InviteParentDto;
import com.cmcc.amazingclass.common.bean.dto.SidebarDataDto;
import com.cmcc.amazingclass.common.push.bean.PushNotifyBean;
import com.cmcc.amazingclass.lesson.bean.CommentAllBean;
import com.cmcc.amazingclass.lesson.bean.CommentBean;
import com.cmcc.amazingclass.lesson.bean.GroupSchemeDto;
import com.cmcc.amazingclass.lesson.bean.MedalTypeListItemBean;
import com.cmcc.amazingclass.lesson.bean.TeacherSortBean;
import com.cmcc.amazingclass.lesson.bean.UpgradeClassBean;
import com.cmcc.amazingclass.skill.bean.SkillIconBean;

import io.reactivex.Observable;

import java.util.List;

/**
 * 课堂模块
 */
public interface LessonService {




    /**
     * 获取侧边栏数据
     */
    Observable<SidebarDataDto> getSidebarData();




    /**
     * 获取学生列表
     * @param classId 班级id
     * @param orderType 排序方式
     */
    Observable<List<StudentBean>> getStudentList(String classId,String orderType);

    /**
     * 随机点名
     * @param classId 班级id
     * @param number 随机点名人数
     * @param isLittle 是否可出现最小组
     */
    Observable<List<StudentBean>> getRandomStudent(String classId,String number,String isLittle);

    /**
     * 创建学生
     * @param classId 班级id
     * @param stuName 姓名
     * @param stuNumber 座号，为空时不传
     */
    Observable<StudentBean> createStudent(String classId, String stuName, String stuNumber);

    /**
     * 编辑学生
     * @param id 学生id
     * @param stuName 姓名
     * @param stuNumber 座号
     * @param iconUrl 头像地址
     */
    Observable<StudentBean> editStudent(String id,String stuName,String stuNumber,String iconUrl);

    /**
     * 删除学生
     * @param studentId
     */
    Observable<Boolean> deleteStudent(String studentId);

    /**
     * 获取分组列表
     */
    Observable<GroupSchemeDto> getGroupList(String classId,String orderType);

    /**
     * 获取分组方案列表
     * @param classId 班级id
     */
    Observable<List<GroupSchemeDto.GroupSchemeBean>> getGroupSchemeList(String classId);

    /**
     * 切换分组方案
     * @param classId 班级id
     * @param groupSchemeId 分组方案id
     */
    Observable<Boolean> switchGroupScheme(String classId,String groupSchemeId);

    /**
     * 新增分组方案
     * @param classId 班级id
     * @param name 分组方案名称
     * @param type 分组类型
     */
    Observable<Boolean> addGroupScheme(String classId,String name,String type);

    /**
     * 删除分组方案
     * @param groupSchemeId 分组方案id
     */
    Observable<Boolean> deleteGroupScheme(String groupSchemeId);

    /**
     * 编辑分组方案
     * @param groupSchemeId 分组方案id
     * @param name 名称
     * @param type 类型
     */
    Observable<Boolean> editGroupScheme(String groupSchemeId,String name,String type);

    /**
     * 获取小组内学生
     * @param groupSchemeId 方案id
     * @param groupId 小组id，大于0时才传
     */
    Observable<List<StudentBean>> getStudentByGroup(String groupSchemeId,int groupId);


    /**
     * 创建小组
     * @param groupName 小组名称
     * @param stuId 学生id
     * @param groupSchemeId 分组方案id
     */
    Observable<Boolean> createGaroup(String groupName, String stuId, String groupSchemeId);

    /**
     * 获取小组详情
     * @param groupId 小组id
     */
    Observable<GroupBean> getGroupDetail(String groupId);

    /**
     * 删除小组
     * @param groupId 小组id
     */
    Observable<Boolean> deleteGaroup(String groupId);

    /**
     * 编辑小组
     * @param groupName 小组名称
     * @param groupId 小组id
     * @param stuId 学生id
     */
    Observable<Boolean> editGroup(String groupName,String groupId,String stuId);

    /**
     * 扫码登录
     * @param classId
     * @param key
     */
    Observable<Boolean> scanLogin(String classId,String key);

    /**
     * 获取邀请家长列表
     * @param classId 班级id
     */
    Observable<InviteParentDto> inviteParentList(String classId);

    /**
     * 退出班级
     * @param classId 班级id
     */
    Observable<Boolean> quitClass(String classId);

    /**
     * 清空课堂积分
     * @param classId 班级id
     */
    Observable<Boolean> resetLessonScore(String classId);

    /**
     * 获取班级所有学生
     * @param classId
     */
    Observable<List<StudentBean>> getStudentList(String classId);

    /**
     * 获取app消息
     */
    Observable<AppMessageBean> getAppMessage();

    /**
     * 获取系统图标列表
     */
    Observable<List<SkillIconBean>> getSystemSkillIconList();

    /**
     * 确认收到推送通知
     * @param pushSetId 推送配置id
     */
    Observable<Boolean> confirmPushNotify(String pushSetId);

    /**
     * 获取推送消息详情
     */
    Observable<PushNotifyBean> getPushNotifyDetail(String pushSetId);

    /**
     * 判断是否需要升班
     */
    Observable<UpgradeClassBean> upgradeClass();

    /**
     * 获取全部课堂评语
     */
    Observable<CommentAllBean> getAllComments();


    /**
     * 分页获取评语
     */
    Observable<CommentBean> getComment(String idList, int pageNumber, int pageSize, int skillType);

    /**
     * 获取勋章类型列表
     */
    Observable<List<MedalTypeListItemBean>> getMedalTypeList(int level,int medalRankId);

    /**
     * 获取未读消息数目
     */
    Observable<Integer> getNoreadMsg();

    /**
     * 获取班级学生列表
     * @param classId 班级id
     */
    Observable<List<ClassStudentBean>> getClassStudentList(String classId);

    /**
     * 查询教师列表排序
     * @param classId 班级id
     */
    Observable<List<TeacherSortBean>> getTeacherSortList(String classId);




    /**
     * 切换最近使用的班级
     */
    Observable<Boolean> switchLastClassId(String lastClassId);
}
