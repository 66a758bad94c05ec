/*
 * A time range with its students, nested as the attendance part of TeacherDakaStatisticsAllBean.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherDakaStatisticsAttendanceBean implements Serializable{
    public long beginTime;
    public long endTime;
    public List<TeacherDakaRecordNoHaveItemBean> stuInfos;
}
