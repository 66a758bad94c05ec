package com.cmcc.amazingclass.lesson.presenter.view;

import com.cmcc.amazingclass.common.bean.StudentBean;
import com.velradex.core.presenter.view.BaseView;

import java.util.List;

/**
 * Description:新增学生
 */

public interface ICreateStudent extends BaseView {
    /**
     * 获取搜索学生姓名
     */
    String getStuName();

    /**
     * 获取班级Id
     */
    String getClassId();

    /**
     * 显示搜索的学生列表
     */
    void showStudentList(List<StudentBean> studentBeans);
}
