/*
 * Response type shared by the overall and the today statistics calls. Its student lists reuse
 * TeacherDakaRecordNoHaveItemBean, while attendance and totalStatistic nest details for a time
 * range. punchNumStr and rate arrive as strings, not numbers.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;
import java.util.List;

public class TeacherDakaStatisticsAllBean implements Serializable{

    public int isPunch;
    public String punchNumStr;
    public String rate;
    public int punchNum;
    public int attendanceNum;

    public int completeNum;
    public int remainingNum;
    public int totalNum;

    public List<TeacherDakaRecordNoHaveItemBean>punchStuInfos;
    public List<TeacherDakaRecordNoHaveItemBean>notPunchStuInfos;

    public int notPunchNum;

    public TeacherDakaStatisticsAttendanceBean attendance;
    public TeacherDakaStatisticsTotalBean totalStatistic;

}
