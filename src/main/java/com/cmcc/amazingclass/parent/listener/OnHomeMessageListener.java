package com.cmcc.amazingclass.parent.listener;

import com.cmcc.amazingclass.parent.bean.ParentDakaListItemBean;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.ParentHonourBean;
import com.cmcc.amazingclass.parent.bean.ParentQuestionMsgBean;
import com.cmcc.amazingclass.parent.bean.SchoolNotifyBean;
import com.cmcc.amazingclass.parent.bean.StudentTranscriptBean;

/**
 * 家长端主页消息事件
 */
public interface OnHomeMessageListener {
    /**
     * 跳转到班级通知
     */
    void onStartNotify(ParentDataBean msgItemBean, int childId);

    /**
     * 跳转到作业
     */
    void onStartWork(ParentDataBean msgItemBean, int childId);

    /**
     * 跳转到成绩
     */
    void onStartTranscript(StudentTranscriptBean item, int childPosition);

    /**
     * 跳转到相册
     */
    void onStartAlbum(ParentDataBean itemBean, int childId);

    /**
     * 打卡
     */
    void onDaka(ParentDakaListItemBean item, int childId);

    /**
     * 跳转到BBS
     */
    void onStartErport(ParentDataBean itemBean, int childId);

    /**
     * 修改作业
     */
    void onChangeWork(ParentDataBean itemBean, int childId);

    /**
     * 开始评论
     *
     * @param itemBean 家长主页数据
     */
    void onStartComment(ParentDataBean itemBean, int commentType);

    /**
     * 查看作业评论
     */
    void onSeeWorkComment(ParentDataBean itemBean, int pos);

    /**
     * 开始成绩
     */
    void onStartScore(ParentDataBean itemBean, int childPos);

    /**
     * 家长跳转到问题卡片
     */
    void onStartQuestion(ParentQuestionMsgBean voteMsgBean, int biz);

    /**
     * 跳转荣誉详情
     */
    void onStartHonour(ParentHonourBean honourBean, int childId);

    /**
     * 家长校验班级通知
     */
    void onVerifyNotify(ParentDataBean subjectParentBean, int verify);

    /**
     * 家长校验作业
     */
    void onVerifyWork(ParentDataBean subjectParentBean, int verify);

    /**
     * 家长校验成绩单
     */
    void onVerifyTranscript(StudentTranscriptBean transcriptBean, int verify);

    /**
     * 学校通知跳转到详细页面
     */
    void onStartSchoolNotifyDetail(SchoolNotifyBean notifyBean, int verify);

    /**
     * 家长的学校通知校验
     */
    void onVerifySchoolNotify(SchoolNotifyBean notifyBean, int verify);
}
