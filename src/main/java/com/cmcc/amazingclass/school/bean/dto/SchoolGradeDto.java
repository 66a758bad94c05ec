package com.cmcc.amazingclass.school.bean.dto;

import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import java.util.List;

/**
 * The school's grades with their student counts; sum is the number of all students.
 */
public class SchoolGradeDto {

    private List<SchoolGradeBean> gradeList;
    private int sum;

    public List<SchoolGradeBean> getGradeList() {
        return gradeList;
    }

    public int getSum() {
        return sum;
    }
}
