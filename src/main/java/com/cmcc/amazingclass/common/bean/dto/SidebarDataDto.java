/*
 * Gathers the sidebar's school data, the user, a ClassWeekBean and three lists of
 * SidebarClassBean. getLessonList merges the lists into one display sequence with marker entries
 * between the groups, and isExistLesson reports whether any list has entries. Both methods read
 * the fields live on each call, so the setters must run before either is called.
 */
package com.cmcc.amazingclass.common.bean.dto;

import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.UserBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.week.bean.ClassWeekBean;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * 侧边栏数据
 */
public class SidebarDataDto implements Serializable {
    private SchoolDataBean school;
    private List<SidebarClassBean> joinList;
    private List<SidebarClassBean> createList;
    private List<SidebarClassBean> interestList;

    private ClassWeekBean classWeek;

    private UserBean user;

    public List<SidebarClassBean> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<SidebarClassBean> interestList) {
        this.interestList = interestList;
    }

    public ClassWeekBean getClassWeek() {
        return classWeek;
    }

    public void setClassWeek(ClassWeekBean classWeek) {
        this.classWeek = classWeek;
    }

    public List<SidebarClassBean> getCreateList() {
        return createList;
    }

    public void setCreateList(List<SidebarClassBean> createList) {
        this.createList = createList;
    }

    public List<SidebarClassBean> getJoinList() {
        return joinList;
    }

    public void setJoinList(List<SidebarClassBean> joinList) {
        this.joinList = joinList;
    }

    public SchoolDataBean getSchool() {
        return school;
    }

    public void setSchool(SchoolDataBean school) {
        this.school = school;
    }

    /**
     * Builds a new LinkedList on every call, so editing the result leaves the stored lists
     * untouched. The groups always come in the same order: created, joined, a school marker, then
     * interest. Each group is added only when Helper.isNotEmpty accepts it. For example, 2
     * created, no joined, a school set and 1 interest class give 6 entries: header, 2 items,
     * school marker, header, 1 item.
     */
    public List<SidebarClassBean> getLessonList() {
        List<SidebarClassBean> lessonList = new LinkedList<>();
        if (Helper.isNotEmpty(createList)) {
            // Each non-empty list is preceded by a marker entry built with true, a label and 2.
            // The school marker is built with false, an empty label and 3 instead.
            lessonList.add(new SidebarClassBean(true, "我管理的", 2));
            lessonList.addAll(createList);
        }
        if (Helper.isNotEmpty(joinList)) {
            lessonList.add(new SidebarClassBean(true, "我任课的", 2));
            lessonList.addAll(joinList);
        }
        // The school marker needs no items of its own. It is placed between the joined and
        // interest groups, so moving this block changes where it shows.
        if (Helper.isNotEmpty(school)) {
            lessonList.add(new SidebarClassBean(false, "", 3));
        }
        if (Helper.isNotEmpty(interestList)) {
            lessonList.add(new SidebarClassBean(true, "兴趣班", 2));
            lessonList.addAll(interestList);
        }
        return lessonList;
    }

    /**
     * Looks only at the three lists and never at school. A sidebar with a school and no classes
     * therefore returns false here, even though getLessonList still returns the school marker.
     */
    public boolean isExistLesson() {
        if (Helper.isNotEmpty(createList)) {
            return true;
        }
        if (Helper.isNotEmpty(joinList)) {
            return true;
        }
        if (Helper.isNotEmpty(interestList)) {
            return true;
        }
        return false;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
