/*
 * Builds the request as a list of ListBean entries, each pairing a class id with subject ids. Both
 * levels of list start empty, so entries and ids can be added at once. The setters replace a list
 * whole.
 */
package com.cmcc.amazingclass.classes.bean.request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Body of the request that adds the teacher's subjects to classes: one entry per class.
 */
public class CreateLesson implements Serializable {
    private List<ListBean> list = new ArrayList<>();

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * Held as a String, while class ids are ints elsewhere in this package.
         */
        private String classId;
        /**
         * Starts empty; setSubjectIdList replaces it whole.
         */
        private List<Integer> subjectIdList = new ArrayList<>();

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public List<Integer> getSubjectIdList() {
            return subjectIdList;
        }

        public void setSubjectIdList(List<Integer> subjectIdList) {
            this.subjectIdList = subjectIdList;
        }
    }
}
