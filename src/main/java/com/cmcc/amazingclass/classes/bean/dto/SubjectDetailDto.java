/*
 * The outer class holds no fields; it only scopes LessonListBean, a plain name-and-avatar pair.
 */
package com.cmcc.amazingclass.classes.bean.dto;

import java.io.Serializable;

/**
 * Subjects of a class with their teachers; LessonListBean is one teacher row.
 */
public class SubjectDetailDto implements Serializable {

    /**
     * Static, so it can be created and serialized without an outer instance.
     */
    public static class LessonListBean implements Serializable {
        private String userName;
        private String iconUrl;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
