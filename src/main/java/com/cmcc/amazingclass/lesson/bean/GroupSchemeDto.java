/*
 * Carries a grouping scheme together with its groups as plain serializable data. The outer object
 * pairs one GroupSchemeBean with a list of GroupBean. The nested bean holds the scheme's id, name,
 * type, group count and isChoose value. All accessors store and return values as given, with no
 * checks.
 */
package com.cmcc.amazingclass.lesson.bean;

import com.cmcc.amazingclass.common.bean.GroupBean;

import java.io.Serializable;
import java.util.List;

/**
 * A grouping scheme of a class with its groups.
 */
public class GroupSchemeDto implements Serializable {
    private GroupSchemeBean groupScheme;
    /**
     * Holds the caller's list reference, so later changes to that list show through getList, and
     * it stays null if never set.
     */
    private List<GroupBean> list;

    public GroupSchemeBean getGroupScheme() {
        return groupScheme;
    }

    public void setGroupScheme(GroupSchemeBean groupScheme) {
        this.groupScheme = groupScheme;
    }

    public List<GroupBean> getList() {
        return list;
    }

    public void setList(List<GroupBean> list) {
        this.list = list;
    }

    /**
     * Because this class is static, it can be created and serialized without an enclosing
     * GroupSchemeDto instance.
     */
    public static class GroupSchemeBean implements Serializable {
        private int id;
        private String name;
        private int type;
        private int groupCount;
        /**
         * isChoose is an int, not a boolean, and its setter accepts any value.
         */
        private int isChoose;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGroupCount() {
            return groupCount;
        }

        public void setGroupCount(int groupCount) {
            this.groupCount = groupCount;
        }

        public int getIsChoose() {
            return isChoose;
        }

        public void setIsChoose(int isChoose) {
            this.isChoose = isChoose;
        }
    }
}
