/*
 * The totalStatistic part of TeacherDakaStatisticsAllBean: a time range, a status and a ranking of
 * DakaRankAllListItemBean entries, which must be Serializable too.
 */
package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.parent.bean.DakaRankAllListItemBean;

import java.io.Serializable;
import java.util.List;

public class TeacherDakaStatisticsTotalBean implements Serializable {
    public long beginTime;
    public int totalStatus;

    public long endTime;
    public List<DakaRankAllListItemBean> studentsRank;
}
