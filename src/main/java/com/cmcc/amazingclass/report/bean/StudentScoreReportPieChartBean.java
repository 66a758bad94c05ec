/*
 * Pairs a list of per-skill score slices with a list of color strings.
 */
package com.cmcc.amazingclass.report.bean;

import java.util.List;

public class StudentScoreReportPieChartBean {

    public List<StudentScoreReportPieChartScoreBean> score;
    public List<String> color;
}
