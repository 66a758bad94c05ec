/*
 * One student's medal summary: the name, a medal count and the list of individual medal records.
 */
package com.cmcc.amazingclass.report.bean;

import java.util.List;

public class PersonMedalBean {
    /**
     * medalNumber : 6
     * medalList : [{"id":94,"medalStudentId":38,"content":"阿斯顿","createTime":0}]
     */
    public String stuName;
    public int medalNumber;
    public List<PersonMedalItemBean> medalList;
}
