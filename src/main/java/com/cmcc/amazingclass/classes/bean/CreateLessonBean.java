package com.cmcc.amazingclass.classes.bean;

import com.cmcc.amazingclass.common.bean.SubjectBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the create-lesson screen: a class and the subjects picked for it. The subject list
 * starts empty so rows can be filled with add().
 */
public class CreateLessonBean implements Serializable {
    private ClassListBean classListBean;
    private List<SubjectBean> subjectList = new ArrayList<>();

    public ClassListBean getClassListBean() {
        return classListBean;
    }

    public void setClassListBean(ClassListBean classListBean) {
        this.classListBean = classListBean;
    }

    public List<SubjectBean> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<SubjectBean> subjectList) {
        this.subjectList = subjectList;
    }
}
