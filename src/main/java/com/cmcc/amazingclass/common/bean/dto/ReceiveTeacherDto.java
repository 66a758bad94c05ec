/*
 * Holds who a school mail can go to: allUserList is every teacher, and the three group lists sort
 * teachers by subject name, by grade name and by an int head-teacher value, each group pairing its
 * label with its own users list. All lists stay null until their setters run; nothing here fills
 * in an empty list or checks that the groups agree with allUserList. The nested group classes
 * implement Serializable too, since serializing this object reaches them and Java serialization
 * fails on a non-null member whose class does not.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Teachers who can receive a school mail: everyone, and grouped by subject, grade and head teachers.
 */
public class ReceiveTeacherDto implements Serializable {
    /**
     * Flat list of every recipient, held as the same ReceiveTeacherBean type that the groups use.
     */
    private List<ReceiveTeacherBean> allUserList;
    private List<SubjectListBean> subjectList;
    private List<GradeListBean> gradeList;
    private List<HeadTeacherListBean> headTeacherList;

    public List<ReceiveTeacherBean> getAllUserList() {
        return allUserList;
    }

    public void setAllUserList(List<ReceiveTeacherBean> allUserList) {
        this.allUserList = allUserList;
    }

    public List<SubjectListBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectListBean> subjectList) {
        this.subjectList = subjectList;
    }

    public List<GradeListBean> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeListBean> gradeList) {
        this.gradeList = gradeList;
    }

    public List<HeadTeacherListBean> getHeadTeacherList() {
        return headTeacherList;
    }

    public void setHeadTeacherList(List<HeadTeacherListBean> headTeacherList) {
        this.headTeacherList = headTeacherList;
    }

    public static class SubjectListBean implements Serializable {
        private String subjectName;
        private List<ReceiveTeacherBean> users;

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public List<ReceiveTeacherBean> getUsers() {
            return users;
        }

        public void setUsers(List<ReceiveTeacherBean> users) {
            this.users = users;
        }
    }

    public static class GradeListBean implements Serializable {
        private String gradeName;
        private List<ReceiveTeacherBean> users;

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public List<ReceiveTeacherBean> getUsers() {
            return users;
        }

        public void setUsers(List<ReceiveTeacherBean> users) {
            this.users = users;
        }
    }

    /**
     * Unlike the subject and grade groups, this group is keyed by a number rather than a name.
     */
    public static class HeadTeacherListBean implements Serializable {
        /**
         * An int rather than a boolean, so whatever number the data carries is stored as is;
         * nothing here limits it to 0 or 1.
         */
        private int isHeadTeacher;
        private List<ReceiveTeacherBean> users;

        public int getIsHeadTeacher() {
            return isHeadTeacher;
        }

        public void setIsHeadTeacher(int isHeadTeacher) {
            this.isHeadTeacher = isHeadTeacher;
        }

        public List<ReceiveTeacherBean> getUsers() {
            return users;
        }

        public void setUsers(List<ReceiveTeacherBean> users) {
            this.users = users;
        }
    }
}
