/*
 * Holds one page of messages for a multi-type list. The outer class keeps the paging numbers and
 * the list. Each ListBean is one message whose int type says what kind it is. A ListBean has one
 * field for each kind of payload it can carry: homework, notices, comments, class dynamics, an
 * honour, score comments, a transcript, a growth report, exercises, a punch task, a medal, course
 * selection and a school notice. The adapter calls getItemType on each ListBean to choose the
 * row's layout.
 */
package com.cmcc.amazingclass.parent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.utils.Helper;

import java.io.Serializable;
import java.util.List;

public class HomeMessageDto implements Serializable {

    /**
     * The paging counts are stored exactly as set, and none is worked out from the others here.
     */
    private int pageNumber;
    private int pageSize;
    private int totalPage;
    private int totalRow;
    private boolean lastPage;
    private boolean firstPage;
    /**
     * Stays null unless set, and getList returns this same list rather than a copy.
     */
    private List<ListBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * lastPage and firstPage are flags taken as set; they are not derived from pageNumber and
     * totalPage, so they can disagree with them.
     */
    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One feed message. The punch task, medal and course selection payloads are public fields with
     * no accessors, so code reads and writes them directly. The other payloads go through getters
     * and setters.
     */
    public static class ListBean implements Serializable, MultiItemEntity {

        /***
         * 点评
         *
         */
        private ParentDataBean commentPojo;
        /**
         * 作业
         */
        private ParentDataBean parentHomework;

        /**
         * 通知
         */
        private ParentDataBean parentNotice;

        /**
         * 微纪事（班级动态）
         */
        private ParentDataBean parentDynamicPojo;

        /**
         * Honour payload; ParentHonourBean is Serializable, as this class is.
         */
        private ParentHonourBean stuHonorParentResult;
        /***
         * 成绩点评
         */
        private ParentDataBean scoreCommentPojo;

        /**
         * 成绩  列表
         */
        private StudentTranscriptBean transcriptMessagePojo;

        /**
         * 学生成长报告
         */
        private ParentDataBean studentReportPojo;

        /**
         * 课后习题
         */
        private ParentQuestionMsgBean studentPaperParentResult;

        //打卡
        public ParentDakaListItemBean punchTaskParentResult;

        public MedalNotifyBean medalStudent;

        //选课
        public SelectCourseBean interestPlanResult;

        //1作业
        private int type;

        private SchoolNotifyBean schoolParentMessageReceive;

        public SchoolNotifyBean getSchoolParentMessageReceive() {
            return schoolParentMessageReceive;
        }

        public void setSchoolParentMessageReceive(SchoolNotifyBean schoolParentMessageReceive) {
            this.schoolParentMessageReceive = schoolParentMessageReceive;
        }

        /**
         * Returns the raw message kind as stored; getItemType, not this getter, decides the row's
         * layout.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public ParentDataBean getParentDynamicPojo() {
            return parentDynamicPojo;
        }

        public void setParentDynamicPojo(ParentDataBean parentDynamicPojo) {
            this.parentDynamicPojo = parentDynamicPojo;
        }

        public StudentTranscriptBean getTranscriptMessagePojo() {
            return transcriptMessagePojo;
        }

        public void setTranscriptMessagePojo(
            StudentTranscriptBean transcriptMessagePojo) {
            this.transcriptMessagePojo = transcriptMessagePojo;
        }

        public ParentDataBean getScoreCommentPojo() {
            return scoreCommentPojo;
        }

        public void setScoreCommentPojo(ParentDataBean scoreCommentPojo) {
            this.scoreCommentPojo = scoreCommentPojo;
        }

        public ParentDataBean getParentNotice() {
            return parentNotice;
        }

        public void setParentNotice(ParentDataBean parentNotice) {
            this.parentNotice = parentNotice;
        }

        public ParentDataBean getParentHomework() {
            return parentHomework;
        }

        public void setParentHomework(ParentDataBean parentHomework) {
            this.parentHomework = parentHomework;
        }

        public ParentDataBean getCommentPojo() {
            return commentPojo;
        }

        public void setCommentPojo(ParentDataBean commentPojo) {
            this.commentPojo = commentPojo;
        }

        public ParentDataBean getStudentReportPojo() {
            return studentReportPojo;
        }

        public void setStudentReportPojo(ParentDataBean studentReportPojo) {
            this.studentReportPojo = studentReportPojo;
        }

        public ParentQuestionMsgBean getStudentPaperParentResult() {
            return studentPaperParentResult;
        }

        public void setStudentPaperParentResult(
            ParentQuestionMsgBean studentPaperParentResult) {
            this.studentPaperParentResult = studentPaperParentResult;
        }

        /**
         * Picks the adapter view type. For type 1 it returns the homework payload's own getType()
         * when Helper.isNotEmpty accepts parentHomework, so homework rows can use their own
         * layouts. For example, type 1 with a homework of type 7 gives 7, and type 1 with no
         * homework gives 1. Type 4 gives 4 whatever the payloads hold.
         */
        @Override
        public int getItemType() {
            if (type == 1 && Helper.isNotEmpty(parentHomework)) {
                return parentHomework.getType();
            }
            return type;
        }

        public ParentHonourBean getStuHonorParentResult() {
            return stuHonorParentResult;
        }

        public void setStuHonorParentResult(
                ParentHonourBean stuHonorParentResult) {
            this.stuHonorParentResult = stuHonorParentResult;
        }
    }
}
